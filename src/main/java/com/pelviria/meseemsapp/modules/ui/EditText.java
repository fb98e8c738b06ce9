/*
 * Edit text that, outside the layout editor preview, replaces its inflated typeface with the app
 * font of the same style from AppFonts, based on the platform EditText.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.pelviria.ui.fonts.AppFonts;

public class EditText extends android.widget.EditText {
    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor preview the AppFonts lookup is skipped and the inflated typeface
        // stays.
        if (!isInEditMode()) {
            applyCustomTypeface();
        }
    }

    /**
     * Maps the current typeface's style to an app font; BOLD_ITALIC or any style not listed
     * reaches default and returns, so the typeface stays unchanged.
     */
    public void applyCustomTypeface() {
        Typeface typeface;
        Typeface oldTypeface = getTypeface();

        if (oldTypeface != null) {
            int style = oldTypeface.getStyle();

            switch (style) {
                case Typeface.BOLD:
                    typeface = AppFonts.getBold(getContext());
                    break;

                case Typeface.ITALIC:
                    typeface = AppFonts.getItalic(getContext());
                    break;

                case Typeface.NORMAL:
                    typeface = AppFonts.getDefault(getContext());
                    break;

                default:
                    return;
            }
        } else {
            // With no typeface set, the text is treated as normal style.
            typeface = AppFonts.getDefault(getContext());
        }

        setTypeface(typeface);
    }
}
