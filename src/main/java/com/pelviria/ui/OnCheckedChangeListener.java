package com.pelviria.ui;

import android.view.View;

/**
 * Interface to check a specific state on a Checkable View
 */
public interface OnCheckedChangeListener {
	    // Called when the checked state of a Checkable changes.
	    void onCheckedChanged(View checkableView, boolean isChecked);
}
