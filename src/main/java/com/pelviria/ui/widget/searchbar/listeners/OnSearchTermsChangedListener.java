/*
 * Callback receiving the field's full text after each change.
 */
package com.pelviria.ui.widget.searchbar.listeners;

public interface OnSearchTermsChangedListener {

    void onSearchTermsChanged(String searchTerm);

}
