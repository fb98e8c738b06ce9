/*
 * Contract pairing a mask placeholder string with the InputFilter enforcing it.
 */
package com.pelviria.ui.widget.maskededittextfilter;

import android.text.InputFilter;

public interface MaskedEditTextFilter {
    String getMask();

    InputFilter getInputFilter();
}
