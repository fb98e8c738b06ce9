/*
 * Masked field whose mask holds eleven underscores, so at most eleven digits are kept; it uses the
 * numeric keyboard.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

public class EditTextPreferenceCPF extends EditTextMaskedPreference {
    /**
     * Three groups of three digits separated by dots, then a dash and two digits.
     */
    private static final String CPF_MASK_FORMAT = "___.___.___-__";

    public EditTextPreferenceCPF(Context context) {
        super(CPF_MASK_FORMAT, context);
    }

    public EditTextPreferenceCPF(Context context, AttributeSet attrs) {
        super(CPF_MASK_FORMAT, context, attrs);
    }

    public EditTextPreferenceCPF(Context context, AttributeSet attrs, int defStyleAttr) {
        super(CPF_MASK_FORMAT, context, attrs, defStyleAttr);
    }

    public EditTextPreferenceCPF(Context context, String value) {
        super(CPF_MASK_FORMAT, context, value);
    }

    @Override
    protected String unmask(String text) {
        // Strips every separator this mask uses, plus slashes and parentheses; for 123.456.789-09
        // the result is 12345678909, the form getUnmaskedText returns.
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
