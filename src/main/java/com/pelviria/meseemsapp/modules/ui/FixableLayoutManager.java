package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Vertical list layout whose scrolling can be fixed in place, e.g. while a list has no items yet.
 */
public class FixableLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public FixableLayoutManager(Context context) {
        super(context);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
