/*
 * Draws a circular progress ring behind the children of a RelativeLayout: a full background ring
 * plus a clockwise arc that starts at the top. Colours come from styled XML attributes, with grey
 * and yellow as defaults. The stroke width and arc bounds are recomputed from the width whenever
 * the size changes, and onMeasure keeps the view square. setProgress converts a fraction into
 * degrees and redraws.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelviria.R;

public class CircleProgressView extends RelativeLayout {

  private float angularProgress = 0;
  private RectF progressRect;

  private Paint backgroundPaint;
  private Paint progressPaint;
  private int backgroundColor;
  private int progressStroke;

  public CircleProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // ViewGroups skip their own drawing by default; without this call the rings never appear.
    setWillNotDraw(false);

    // This is only the initial stroke; onSizeChanged replaces it with an eighth of the width.
    progressStroke = context.getResources().getDimensionPixelSize(R.dimen.circle_progress_stroke);

    TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);


    try {
      int defaultBackgroundColor = Color.GRAY;
      int circleBackgroundColor = ta.getColor(0, defaultBackgroundColor);
      backgroundColor = circleBackgroundColor;

      backgroundPaint = new Paint();
      backgroundPaint.setColor(circleBackgroundColor);
      backgroundPaint.setStyle(Paint.Style.STROKE);
      backgroundPaint.setAntiAlias(true);
      backgroundPaint.setStrokeWidth(progressStroke);

      int defaultProgressColor = Color.YELLOW;
      int circleProgressColor = ta.getColor(1, defaultProgressColor);

      progressPaint = new Paint();
      progressPaint.setColor(circleProgressColor);
      progressPaint.setStyle(Paint.Style.STROKE);
      progressPaint.setAntiAlias(true);
      progressPaint.setStrokeWidth(progressStroke);
    } finally {
      // Recycling in finally releases the TypedArray even if reading a colour throws.
      ta.recycle();
    }

    setProgress(0f);
  }

  @Override
  public void draw(Canvas canvas) {
    // Both arcs start at -90 degrees, the top of the circle, and are drawn before super.draw so
    // that child views paint over them.
    canvas.drawArc(progressRect, -90f, 360, false, backgroundPaint);
    canvas.drawArc(progressRect, -90f, angularProgress, false, progressPaint);

    super.draw(canvas);
  }

  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    // For a view 200 px wide: stroke 25, offset 25/2+1 = 13, giving bounds 13..187 on both axes,
    // so the thick stroke stays inside the view. Width serves for both axes because onMeasure
    // makes the view square.
    progressStroke = w / 8;
    progressPaint.setStrokeWidth(progressStroke);
    backgroundPaint.setStrokeWidth(progressStroke);

    int offset = progressStroke / 2 + 1;
    progressRect = new RectF(offset, offset, w - offset, w - offset);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
  }

  public void setProgressStroke(int progressStroke) {
    this.progressStroke = progressStroke;
  }

  public void setProgress(float progress) {
    // Expects a fraction: 0.25 gives a 90 degree arc, and only exactly 1.0 reaches the full-circle
    // case.
    angularProgress = progress * 360;

    if (angularProgress == 360) {
      // At full progress the background ring takes the progress colour. A lower progress later
      // restores the background colour.
      backgroundPaint.setColor(progressPaint.getColor());
    } else {
      backgroundPaint.setColor(backgroundColor);
    }

    invalidate();
  }

  public void setProgressColor(int color) {
    progressPaint.setColor(color);
  }

  @Override
  public void setBackgroundColor(int color) {
    backgroundColor = color;
    backgroundPaint.setColor(color);
  }

  public void fillCircle() {
    progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    angularProgress = 360;
  }
}
