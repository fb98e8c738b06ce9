/*
 * Callback fired when the search bar's back button is clicked, receiving that bar.
 */
package com.pelviria.ui.widget.searchbar.listeners;

import com.pelviria.ui.widget.searchbar.SearchBar;

public interface OnBackButtonPressedListener {
    void onBackButtonPressed(SearchBar searchBar);
}
