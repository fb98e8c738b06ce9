package com.pelviria.ui.dialog.listeners;

/**
 * Told when the positive button of a {@link com.pelviria.ui.dialog.Dialog} is clicked, after the
 * dialog is dismissed.
 */
public interface OnPositiveButtonClickListener {
    void onPositiveButtonClick();
}
