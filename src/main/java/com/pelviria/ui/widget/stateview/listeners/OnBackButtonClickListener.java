package com.pelviria.ui.widget.stateview.listeners;

/**
 * Told when the back button of a {@link com.pelviria.ui.widget.stateview.StateView} is clicked.
 */
public interface OnBackButtonClickListener {
    void OnBackButtonClick();
}
