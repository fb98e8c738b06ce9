/*
 * Holds one navigation module type, limited by the annotation to the declared constants; the
 * presenter builds these and passes the view a list of them.
 */
package com.pelviria.meseemsapp.modules.main.main.model;

import com.pelviria.meseemsapp.modules.main.main.presenter.NavigationModuleType;

public class NavigationModuleViewModel {
    private int type;

    public NavigationModuleViewModel(@NavigationModuleType int type) {
        this.type = type;
    }

    public @NavigationModuleType
    int getType() {
        return this.type;
    }
}
