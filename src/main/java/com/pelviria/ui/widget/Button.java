/*
 * Custom view that draws its own rounded background, border and centered text. The constructor
 * reads styled attributes first, then builds paints from those values and measures the text
 * bounds. onMeasure uses the bounds to size a wrapping width, onSizeChanged computes the
 * rectangles and text position, and onDraw paints from them. A touch fades the view only when
 * click listeners are set.
 */
package com.pelviria.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.pelviria.R;

/**
 * Button
 * <p>
 * Custom button widget drawing a rounded background, a border and centered text.
 */
public class Button extends View {
    public int textColor;

    public float textSize;

    public String text;

    public Paint textPaint;

    public String fontAssetPath;

    /**
     * Pixel bounds of the text under textPaint; empty when the text is null, and used for
     * getTextWidth and the wrapping width.
     */
    public Rect textBounds;

    public int backgroundColor;

    public Paint backgroundPaint;

    public float cornerRadius;

    public Paint borderPaint;

    public int borderColor;

    public float borderWidth;

    /**
     * Null until the first onSizeChanged, so onDraw draws no border or background before layout.
     */
    public RectF borderRect;

    public RectF backgroundRect;

    /**
     * Horizontal center of the view, where the center-aligned text paint anchors the text.
     */
    public int textX;

    /**
     * Baseline that centers the text vertically, computed in onSizeChanged.
     */
    public int textY;

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);

        // initPaints reads the colors, size and widths that this call loads; in the other order
        // the paints would get zeros.
        readStyledAttributes(context, attrs);
        initPaints(context);
    }

    public int getTextColor() {
        return textColor;
    }

    public int getTextWidth() {
        // Returns 0 only before measureText has first run.
        return textBounds != null ? textBounds.width() : 0;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The background is drawn after the border on the same rectangle, so the fill covers the
        // inner half of the stroke and about half the border width shows.
        if (borderRect != null) {
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint);
        }

        if (backgroundRect != null) {
            canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, backgroundPaint);
        }

        if (text != null) {
            canvas.drawText(text, textX, textY, textPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int resolvedWidth;

        // AT_MOST and UNSPECIFIED both wrap to padding plus text width, for example 16 + 16 + 100
        // = 132; resolveSizeAndState then caps this at an AT_MOST limit.
        if (widthMode != MeasureSpec.EXACTLY) {
            resolvedWidth = getPaddingLeft() + getPaddingRight() + textBounds.width();
        } else {
            resolvedWidth = width;
        }

        setMeasuredDimension(
                resolveSizeAndState(resolvedWidth, widthMeasureSpec, 1),
                resolveSizeAndState(height, heightMeasureSpec, 0)
        );
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Half the stroke: with borderWidth 4 the rectangle runs from 2 to w - 2, and the 4-pixel
        // stroke centered on that edge spans 0 to 4, inside the view.
        float left = borderWidth / 2f;
        float top = borderWidth / 2f;

        // text is drawn at the baseline position, so we must calculate
        // the correct baseline to center it vertically
        textY = (int) ((getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2));
        // text is centered so we need to align to the real center coordinates
        textX = getWidth() / 2;

        // border is inset by half the stroke width so the stroke stays inside the view
        borderRect = new RectF(left, top,w - left, h - top);

        // background uses the same inset bounds as the border
        backgroundRect = new RectF(left, top,w - left, h - top);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The view dims to 0.7 on press and animates back to full alpha over 150 ms whatever
        // happens next; the event still reaches super so clicks are handled.
        if (hasOnClickListeners()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                setAlpha(0.7f);
                animate().alpha(1f)
                        .setDuration(150)
                        .start();
            }
        }

        return super.onTouchEvent(event);
    }

    public void setText(String text) {
        this.text = text;
        // The bounds are measured again and a layout requested, so a wrapping button fits the new text.
        measureText();
        requestLayout();
        // Needed even when the size is unchanged, because onDraw reads the new text.
        invalidate();
    }

    /**
     * If the asset cannot be loaded the exception is swallowed and the paint keeps its current
     * typeface.
     */
    private void setTextTypeface(Context context) {
        try {
            Typeface typeface = Typeface.createFromAsset(context.getAssets(), fontAssetPath);

            textPaint.setTypeface(typeface);
        } catch (Exception exception) {
            // nothing to do, we use system standard
        }
    }

    public final void measureText() {
        // A fresh empty Rect on each call, so null text leaves zero bounds rather than the
        // previous text's bounds.
        textBounds = new Rect();

        if (text != null) {
            textPaint.getTextBounds(text, 0, text.length(), textBounds);
        }
    }

    public final void initPaints(Context context) {
        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        // measure text after textPaint is set
        measureText();
        setTextTypeface(context);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        borderPaint.setAntiAlias(true);
    }

    public final void readStyledAttributes(Context context, AttributeSet attrs) {
        // No default style attribute or resource is given, so values come from the XML attributes
        // and the theme, with the defaults below as fallback.
        TypedArray attrsArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.Button, 0, 0);

        try {
            textColor = attrsArray.getColor(R.styleable.Button_android_textColor, 0);
            // Defaults to 12 scaled by screen density, for example 24 px at density 2.0.
            textSize = attrsArray.getDimension(R.styleable.Button_android_textSize, 12 * context.getResources().getDisplayMetrics().density);
            text = attrsArray.getString(R.styleable.Button_android_text);
            fontAssetPath = attrsArray.getString(R.styleable.Button_fontAssetPath);
            backgroundColor = attrsArray.getColor(R.styleable.Button_backgroundColor, 0);
            borderColor = attrsArray.getColor(R.styleable.Button_borderColor, 0);
            borderWidth = attrsArray.getDimension(R.styleable.Button_borderWidth, 0);
            cornerRadius = attrsArray.getDimension(R.styleable.Button_cornerRadius, 0);
        } catch (Exception exception) {
            // ignore attributes errors
        } finally {
            // Runs even after a failed read; values read before the failure are kept and later
            // ones stay 0 or null.
            attrsArray.recycle();
        }
    }
}
