/*
 * Pairs a navigation module's fragment with its int type, so the pager adapter can serve fragments
 * by position and spot a type that is already present.
 */
package com.pelviria.meseemsapp.modules.main.main.model;

import androidx.fragment.app.Fragment;

public class ModuleItem {

    private final Fragment fragment;
    private final int type;

    public ModuleItem(Fragment fragment, int type) {
        this.fragment = fragment;
        this.type = type;
    }

    public Fragment getFragment() {
        return fragment;
    }



    public int getType() {
        return type;
    }
}
