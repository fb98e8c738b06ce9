package com.pelviria.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.pelviria.R;

/**
 * A custom-made TextView to avoid rewriting of .setTypeface method per TextView
 * Also, it helps to avoid mistakes on the typefaces used in layouts
 */

public class TextView extends android.widget.TextView {

    /**
     * This class shadows android.widget.TextView, so layouts must use the fully qualified name to
     * get it. Every constructor loads the font named by R.string.font_default from assets,
     * creating a new Typeface per instance.
     */
    public TextView(Context context, AttributeSet attrs) { //  Creates a TextView based on the attribute set, with the default typeface
        super(context, attrs);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_default)));
    }

    public TextView(Context context) { //  Creates a TextView based on the context, with the default typeface
        super(context);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_default)));
    }

    public TextView(Context context, AttributeSet attrs, int defStyle) { //  Creates a TextView based on the context, the attribute set and the custom Style, with the default typeface
        super(context, attrs, defStyle);
        this.setTypeface(Typeface.createFromAsset(context.getAssets(), context.getString(R.string.font_default)));
    }
}
