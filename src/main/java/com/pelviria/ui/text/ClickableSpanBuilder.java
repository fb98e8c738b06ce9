/*
 * Collects a span's look and click action through chained with-calls, then build() snapshots them
 * into a new ClickableSpan that applies them each time the text is drawn.
 */
package com.pelviria.ui.text;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Builds a ClickableSpan with its look (bold, underline, colour) and click action. Without a
 * colour the text keeps the link colour of the TextView.
 */
public class ClickableSpanBuilder {

    private boolean bold;
    /**
     * Underline is on unless turned off, matching ClickableSpan's default look.
     */
    private boolean underline = true;
    /**
     * Boxed so null means no colour chosen.
     */
    private Integer color;
    private View.OnClickListener clickListener;

    public static ClickableSpanBuilder newBuilder() {
        return new ClickableSpanBuilder();
    }

    public ClickableSpanBuilder withBoldText(boolean bold) {
        this.bold = bold;
        return this;
    }

    public ClickableSpanBuilder withUnderlineText(boolean underline) {
        this.underline = underline;
        return this;
    }

    public ClickableSpanBuilder withColor(@ColorInt int color) {
        this.color = color;
        return this;
    }

    public ClickableSpanBuilder withClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public ClickableSpan build() {
        // Copied into locals so later builder calls leave spans already built unchanged, letting
        // one builder make several spans.
        final boolean bold = this.bold;
        final boolean underline = this.underline;
        final Integer color = this.color;
        final View.OnClickListener clickListener = this.clickListener;
        return new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Without a listener a click does nothing.
                if (clickListener != null) {
                    clickListener.onClick(widget);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint paint) {
                // The base call sets link colour and underline first; the lines after override
                // them.
                super.updateDrawState(paint);
                paint.setUnderlineText(underline);
                if (color != null) {
                    paint.setColor(color);
                }
                if (bold) {
                    // Keeps the paint's current family and makes it bold; a null typeface gives
                    // the default bold one.
                    paint.setTypeface(Typeface.create(paint.getTypeface(), Typeface.BOLD));
                }
            }
        };
    }
}
