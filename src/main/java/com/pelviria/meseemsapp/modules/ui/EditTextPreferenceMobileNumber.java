/*
 * Masked field for a phone number laid out as (__) _____-____; it keeps at most eleven digits and
 * uses the phone keyboard.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class EditTextPreferenceMobileNumber extends EditTextMaskedPreference {
    /**
     * Because the mask starts with a literal, typing 5 shows (5, and typing 1 next shows (51) with
     * the space already added.
     */
    private static final String PHONE_NUMBER_MASK_FORMAT = "(__) _____-____";

    public EditTextPreferenceMobileNumber(Context context) {
        super(PHONE_NUMBER_MASK_FORMAT, context);
    }

    public EditTextPreferenceMobileNumber(Context context, AttributeSet attrs) {
        super(PHONE_NUMBER_MASK_FORMAT, context, attrs);
    }

    public EditTextPreferenceMobileNumber(Context context, AttributeSet attrs, int defStyleAttr) {
        super(PHONE_NUMBER_MASK_FORMAT, context, attrs, defStyleAttr);
    }

    public EditTextPreferenceMobileNumber(Context context, String value) {
        super(PHONE_NUMBER_MASK_FORMAT, context, value);
    }

    @Override
    protected String unmask(String text) {
        // Removes exactly the four separator characters of the mask, including the space.
        return text.replaceAll("[(]", "")
                .replaceAll("[)]", "")
                .replaceAll("[ ]", "")
                .replaceAll("[-]", "");
    }


    @Override
    protected int getInputTypeCode() {
        return InputType.TYPE_CLASS_PHONE;
    }
}
