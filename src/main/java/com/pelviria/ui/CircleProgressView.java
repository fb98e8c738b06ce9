package com.pelviria.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.pelviria.R;

/**
 *  Implementation of a Circle Progress View.
 *
 */
public class CircleProgressView extends RelativeLayout {

	/**
	 * Canvas angles start at 3 o'clock and run clockwise, so -90 starts the arcs at 12 o'clock.
	 */
	private static float INITIAL_ROTATION = -90.f;

	private Paint backgroundPaint, progressPaint; // Paints for the background and for the progress
	private float angularProgress = 0.f;		// The angle in degrees of the progress
	private int backgroundColor;				// Color of the unfilled background ring
	private int progressStroke; 				// Progress Stroke width

	private RectF progressRect;	//	A rectangle used to reference the arc to be drawn

	public CircleProgressView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		//	This is important because this viewgroup does not have a child
		setWillNotDraw(false);
		
		//	Default progress stroke
		progressStroke = context.getResources().getDimensionPixelSize(R.dimen.circle_progress_stroke);

		final TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressView, 0, 0);
		try{
			//	Sets progress and background's color and style attributes
			int color = a.getColor(R.styleable.CircleProgressView_circleBackgroundColor, 0xFF888888);	//	Background color attribute
			
			backgroundColor = color;
			backgroundPaint = new Paint();
			backgroundPaint.setColor(color);
			backgroundPaint.setStyle(Paint.Style.STROKE);
			backgroundPaint.setAntiAlias(true);
			backgroundPaint.setStrokeWidth(progressStroke);

			color = a.getColor(R.styleable.CircleProgressView_circleProgressColor, 0xFFFFFF00);	//	Progress color attribute
			
			progressPaint = new Paint();
			progressPaint.setColor(color);
			progressPaint.setStyle(Paint.Style.STROKE);
			progressPaint.setAntiAlias(true);
			progressPaint.setStrokeWidth(progressStroke);	
			
		}finally{
			// The TypedArray is recycled in finally so it is released even if reading throws.
			a.recycle();
		}
		
		//	Sets the initial progress
		setProgress(.80f);
	}

	/**
	 * 	Draws the progress View and its background
	 */
	@Override
	public void draw(Canvas canvas) {
		//	Must be the exactly width of the progress and background
		canvas.drawArc(progressRect, INITIAL_ROTATION, 360.f, false, backgroundPaint);
		// The progress arc is drawn over the full background ring, so the ring shows the unfilled
		// remainder.
		canvas.drawArc(progressRect, INITIAL_ROTATION, angularProgress, false, progressPaint);
		
		// super.draw runs after the arcs, so any children are drawn on top of them.
		super.draw(canvas);
	}

	/**
	 * 	Sets the new drawing size for the progresRect, if the View's size changes
	 */
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// The stroke becomes a quarter of the width, replacing the dimen default and any
		// setProgressStroke value. For w=200, stroke is 50, margin is 26 and the rect spans 26 to
		// 174.
		progressStroke = w/4;
		
		progressPaint.setStrokeWidth(progressStroke);
		backgroundPaint.setStrokeWidth(progressStroke);
		
		// The integer division happens before the cast: stroke 51 gives 25+1 = 26. The rect uses w
		// for both axes and relies on onMeasure keeping the view square.
		float strokeMargin = (float)(progressStroke/2 + 1);

		//	Needs a small margin, because the borders were getting cut
		progressRect = new RectF(strokeMargin, strokeMargin, 
				w - strokeMargin, w - strokeMargin);
	}
	
	

	/**
	 * 	Sets the dimensions for the View (it must be a square!)
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The height is forced to the measured width so the view is square.
		setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
	}

	/**
	 * 	Sets the progress stroke
	 */
	public void setProgressStroke(int stroke) {
		// The value is only stored; the paints keep their width until onSizeChanged recomputes it
		// from w.
		this.progressStroke = stroke;
	}

	/**
	 * 	Sets the current progress in the View
	 */
	public void setProgress(float progress) {
		// For example, 0.25 gives 90 degrees. A redraw is requested on every change.
		this.angularProgress = 360.f*progress;
		
		//	If the progress is full, sets everything to background
		if(angularProgress == 360) {
			backgroundPaint.setColor(progressPaint.getColor());
		} else {
			backgroundPaint.setColor(backgroundColor);
		}
		invalidate();
	}

	/**
	 * 	Sets the progress color
	 */
	public void setProgressColor(int color) {
		progressPaint.setColor(color);
	}

	/**
	 * 	Sets the background color
	 */
	@Override
	public void setBackgroundColor(int color) {
		backgroundColor = color;
		backgroundPaint.setColor(color);
	}
	
	/**
	 * 	Sets the shading of the View
	 */
	public void fillCircle() {
		progressPaint.setStyle(Paint.Style.FILL_AND_STROKE);
		angularProgress = 360.f;
	}

}
