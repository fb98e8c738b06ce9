package com.pelviria.ui.fonts;

import android.content.Context;
import android.graphics.Typeface;

import com.pelviria.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's typefaces, loaded from the font assets that R.string.font_default and
 * R.string.font_default_bold name. Each asset is loaded once and kept for the life of the
 * process. When an asset can't be loaded the system typeface of the same style is used.
 */
public class AppFonts {

    private static final Map<String, Typeface> typefaces = new HashMap<>();

    public static Typeface getDefault(Context context) {
        return load(context, context.getString(R.string.font_default), Typeface.DEFAULT);
    }

    public static Typeface getBold(Context context) {
        return load(context, context.getString(R.string.font_default_bold), Typeface.DEFAULT_BOLD);
    }

    /**
     * The default typeface in italic style.
     */
    public static Typeface getItalic(Context context) {
        return Typeface.create(getDefault(context), Typeface.ITALIC);
    }

    private static synchronized Typeface load(Context context, String assetPath, Typeface fallback) {
        Typeface typeface = typefaces.get(assetPath);
        if (typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
            } catch (RuntimeException missingAsset) {
                typeface = fallback;
            }
            typefaces.put(assetPath, typeface);
        }
        return typeface;
    }
}
