package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Square image view
 */
public class SquareImageView extends ImageView {
    /**
     * Starts at MAX_VALUE so the first measure always sets it; afterwards it can only shrink.
     */
    public int squareSize = Integer.MAX_VALUE;

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // square side is the smaller measured side, and it never grows once set
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int height = getMeasuredHeight();
        int width = getMeasuredWidth();
        // For 300 by 200 the side becomes 200; a later 400 by 400 pass keeps 200.
        int minSide = Math.min(width, height);

        if (minSide < squareSize) {
            squareSize = minSide;
        }

        setMeasuredDimension(squareSize, squareSize);
    }
}
