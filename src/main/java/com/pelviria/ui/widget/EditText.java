/*
 * Edit text that, outside the layout editor preview, replaces its inflated typeface with the app
 * font of the same style from AppFonts, based on AppCompatEditText; MaskedEditText in this package
 * builds on it.
 */
package com.pelviria.ui.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.pelviria.ui.fonts.AppFonts;

/**
 * EditText
 * <p>
 * Edit text applying the app's custom fonts
 */
public class EditText extends AppCompatEditText {
    public EditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // In the layout editor preview the AppFonts lookup is skipped and the inflated typeface
        // stays.
        if (!isInEditMode()) {
            applyCustomTypeface();
        }
    }

    /**
     * Maps the current typeface's style to an app font; BOLD_ITALIC or any unlisted style returns
     * early and keeps the typeface.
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
            // A null typeface counts as normal style and gets the default app font.
            typeface = AppFonts.getDefault(getContext());
        }

        setTypeface(typeface);
    }
}
