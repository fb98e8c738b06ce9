/*
 * Input field that builds on this package's font-applying EditText. setFilter installs a mask's
 * input filter and shows the mask pattern as the hint, while selection changes are pushed to the
 * end so the caret stays after the last character.
 */
package com.pelviria.ui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.pelviria.ui.widget.maskededittextfilter.MaskedEditTextFilter;

/**
 * Custom input field with specific entry mask
 */
public class MaskedEditText extends EditText {
    public MaskedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);

        Editable currentText = getText();
        int length = currentText.length();

        // Length 5 with a tap at 2 moves the caret to 5; the repeated callback then has selEnd
        // equal to the length and stops.
        if (length > 0 && selEnd < length) {
            setSelection(length);
        }
    }

    public void setFilter(MaskedEditTextFilter mask) {
        // Replaces all existing filters, including any set from XML.
        setFilters(new InputFilter[]{mask.getInputFilter()});
        setHint(mask.getMask());
    }
}
