/*
 * Masked field for a six-character code shown as characters separated by dashes; it uses the
 * numeric keyboard.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class EditTextPreferenceValidationCode extends EditTextMaskedPreference {
    /**
     * The mask has six underscores, so a seventh digit is dropped. Typing 7 shows 7- because a
     * dash is emitted right after each digit except the last.
     */
    private static final String VALIDATION_CODE_MASK_FORMAT = "_-_-_-_-_-_";

    public EditTextPreferenceValidationCode(Context context) {
        super(VALIDATION_CODE_MASK_FORMAT, context);
    }

    public EditTextPreferenceValidationCode(Context context, AttributeSet attrs) {
        super(VALIDATION_CODE_MASK_FORMAT, context, attrs);
    }

    public EditTextPreferenceValidationCode(Context context, AttributeSet attrs, int defStyleAttr) {
        super(VALIDATION_CODE_MASK_FORMAT, context, attrs, defStyleAttr);
    }

    public EditTextPreferenceValidationCode(Context context, String value) {
        super(VALIDATION_CODE_MASK_FORMAT, context, value);
    }

    @Override
    protected String unmask(String text) {
        // Uses the same stripping rule as the CPF field; only the dash actually appears in this
        // mask.
        return text.replaceAll("[.]", "")
                .replaceAll("[-]", "")
                .replaceAll("[/]", "")
                .replaceAll("[(]", "")
                .replaceAll("[)]", "");
    }

    @Override
    protected int getInputTypeCode() {
        return InputType.TYPE_CLASS_NUMBER;
    }
}
