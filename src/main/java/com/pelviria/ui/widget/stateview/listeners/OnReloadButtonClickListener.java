package com.pelviria.ui.widget.stateview.listeners;

/**
 * Told when the reload button of a {@link com.pelviria.ui.widget.stateview.StateView} is clicked.
 */
public interface OnReloadButtonClickListener {
    void OnReloadButtonClick();
}
