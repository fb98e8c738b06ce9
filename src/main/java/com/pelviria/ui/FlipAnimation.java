package com.pelviria.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card over around its vertical axis: the layout holding both faces is rotated by half a
 * turn and, half-way, the face is hidden and the back shown (or the other way round after
 * reverse()).
 */
public class FlipAnimation extends Animation {

	private final Camera camera = new Camera();

	private View fromView;
	private View toView;

	private float centerX;
	private float centerY;

	private boolean forward = true;

	public FlipAnimation(View fromView, View toView) {
		this(fromView, toView, 500);
	}

	/**
	 * @param duration length of the turn, in milliseconds
	 */
	public FlipAnimation(View fromView, View toView, int duration) {
		this.fromView = fromView;
		this.toView = toView;

		setDuration(duration);
		setFillAfter(false);
		setInterpolator(new AccelerateDecelerateInterpolator());
	}

	/**
	 * Turns the card back: the back is hidden and the face shown.
	 */
	public void reverse() {
		forward = false;
		View swap = toView;
		toView = fromView;
		fromView = swap;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2f;
		centerY = height / 2f;
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		float degrees = (float) (180.0 * interpolatedTime);

		// Half-way the card is seen edge-on: the other side takes its place.
		if (interpolatedTime >= 0.5f) {
			degrees -= 180.f;
			fromView.setVisibility(View.GONE);
			toView.setVisibility(View.VISIBLE);
		}

		if (forward) {
			degrees = -degrees;
		}

		Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();

		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
