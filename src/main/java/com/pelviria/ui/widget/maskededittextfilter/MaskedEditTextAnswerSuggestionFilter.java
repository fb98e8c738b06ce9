/*
 * Restricts typed text to a fixed pattern. In the mask, '9' accepts an ASCII digit, 'a' an ASCII
 * letter and '*' either, and any other character is a literal separator. The InputFilter rebuilds
 * the text the edit would produce, and getFilteredCharSequence walks that text against the mask.
 * It returns "" to reject the edit, the typed text to accept it, or the typed text prefixed with
 * any separators it stepped over. getMask gives the display placeholder, with each input slot
 * shown as an underscore.
 */
package com.pelviria.ui.widget.maskededittextfilter;

import android.text.InputFilter;
import android.text.Spanned;

public class MaskedEditTextAnswerSuggestionFilter implements MaskedEditTextFilter {

    private final String mask;
    private final InputFilter inputFilter;

    public MaskedEditTextAnswerSuggestionFilter(String mask) {
        this.mask = mask;
        inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Splices the typed text into the current content in place of the replaced range,
                // so the check sees the whole text the edit would produce.
                String result = dest.toString().substring(0, dstart) + source;
                if (dend < dest.toString().length()) {
                    result += dest.toString().substring(dend);
                }
                return getFilteredCharSequence(result, source);
            }
        };
    }

    @Override
    public String getMask() {
        // For mask "99-99" this yields "__-__".
        return mask.replaceAll("[9a*]", "_");
    }

    @Override
    public InputFilter getInputFilter() {
        return inputFilter;
    }

    private CharSequence getFilteredCharSequence(CharSequence charSequence, CharSequence source) {
        // Text longer than the mask is rejected
        boolean value = true;
        CharSequence result = "";
        if (charSequence.length() <= mask.length()) {
            value = false;
            int formattedSourceCharIndex = 0;
            for (int maskCharIndex = 0; formattedSourceCharIndex < charSequence.length() && maskCharIndex < mask.length(); maskCharIndex++, formattedSourceCharIndex++) {
                char sourceChar = charSequence.charAt(formattedSourceCharIndex);
                char maskChar = mask.charAt(maskCharIndex);
                if ((maskChar == '9' || maskChar == '*') && isANumber(sourceChar)) {
                } else if ((maskChar == 'a' || maskChar == '*') && isALetter(sourceChar)) {
                } else if (maskChar == sourceChar) {
                } else {
                    if (isMaskChar(maskChar)) {
                        // Insert the literal mask character before the typed text
                        result = (result.length() == 0 ? "" : result.subSequence(0, result.length() - source.length())) + String.valueOf(maskChar) + source;
                        // Re-checks the same typed character against the next mask slot. With mask
                        // "99-99", text "12" and "3" typed at the end, index 2 meets '-', so the
                        // return value becomes "-3". Then '3' matches the '9' at index 3, and the
                        // field ends up "12-3".
                        formattedSourceCharIndex--;
                    } else {
                        value = true;
                    }
                }
            }
        }
        // Returning an empty sequence discards the edit, leaving the field unchanged.
        if (value) {
            return "";
        }
        if (!result.equals("")) {
            return result;
        } else {
            return source;
        }
    }

    private boolean isALetter(char it) {
        return !((it < 'A' || it > 'Z') && (it < 'a' || it > 'z'));
    }

    private boolean isANumber(char it) {
        return !(it < '0' || it > '9');
    }

    private boolean isMaskChar(char it) {
        return (it != '9' && it != 'a' && it != '*');
    }
}
