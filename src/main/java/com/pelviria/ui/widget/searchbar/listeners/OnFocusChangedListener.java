/*
 * Callback told whenever the search field gains or loses focus.
 */
package com.pelviria.ui.widget.searchbar.listeners;

public interface OnFocusChangedListener {
    void onFocusChanged(boolean hasFocus);
}
