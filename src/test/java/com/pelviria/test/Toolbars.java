/*
 * Test helpers that check a screen's toolbar and search bar are drawn in light colors. Each public
 * method looks views up by resource id, reads their tint or text color and passes it through the
 * same luminance test; assertLight also uses the recursive text search to reach title and action
 * views nested inside the toolbar.
 */
package com.pelviria.test;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ImageViewCompat;

import com.pelviria.R;

/** What the screens' own purple toolbars show. */
public final class Toolbars {

    private Toolbars() {
    }

    /**
     * Fails unless the activity's toolbar draws its navigation icon and these texts (its title, its
     * actions' titles) light.
     */
    public static void assertLight(Activity activity, String... texts) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Stays null when the toolbar has no ImageButton child, so the assertion below fails
        // instead of throwing.
        ColorStateList iconTint = null;
        // Only direct children are checked, and if there are several ImageButtons, the last one's
        // tint wins.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                iconTint = ImageViewCompat.getImageTintList((ImageButton) toolbar.getChildAt(i));
            }
        }
        assertTrue("the navigation icon is light", iconTint != null && light(iconTint.getDefaultColor()));
        for (String text : texts) {
            // Takes the first exact match in depth-first order; null, meaning no view shows this
            // text, fails the assertion.
            TextView view = find(toolbar, text);
            assertTrue("\"" + text + "\" is light", view != null && light(view.getCurrentTextColor()));
        }
    }

    /**
     * Fails unless the activity's search bar draws its field's text, hint and underline (the
     * field theme's colorControlNormal) light, and tints its back button light.
     */
    public static void assertSearchBarLight(Activity activity) {
        EditText field = activity.findViewById(R.id.searchEditText);
        // Resolved against the field's own context, so a theme applied to the field is what gets
        // read.
        TypedArray underline = field.getContext().obtainStyledAttributes(new int[]{R.attr.colorControlNormal});
        assertTrue("the underline is light", light(underline.getColorStateList(0).getDefaultColor()));
        // Recycled only after the color has been read from it.
        underline.recycle();
        assertTrue("the text is light", light(field.getCurrentTextColor()));
        assertTrue("the hint is light", light(field.getCurrentHintTextColor()));
        ColorStateList backTint = ImageViewCompat.getImageTintList(activity.findViewById(R.id.searchBackButton));
        assertTrue("the back button is light", backTint != null && light(backTint.getDefaultColor()));
    }

    private static boolean light(int color) {
        // Luminance runs from 0 to 1: white (1.0) passes, black (0) fails, and exactly 0.5 also
        // fails.
        return Color.luminance(color) > 0.5f;
    }

    private static TextView find(View view, String text) {
        // contentEquals accepts any CharSequence, so styled text still matches; the match is exact
        // and case-sensitive.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // For a leaf view, the instanceof check ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
