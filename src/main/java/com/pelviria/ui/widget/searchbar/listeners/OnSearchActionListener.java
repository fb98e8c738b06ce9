/*
 * Callback receiving the field's text when the keyboard's search action is pressed.
 */
package com.pelviria.ui.widget.searchbar.listeners;

public interface OnSearchActionListener {

    void onSearchAction(String searchTerm);

}
