package com.pelviria.ui;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card over around its vertical axis: played on the layout that holds both faces, it
 * shows the face turning away, swaps the faces at half way (face GONE, back VISIBLE) and shows
 * the back turning in. reverse() turns the card back from the back to the face.
 */
public class FlipAnimation extends Animation {

	private static final long DEFAULT_DURATION = 600;

	private View fromView;
	private View toView;

	private Camera camera;
	private float centerX;
	private float centerY;

	private boolean forward = true;

	public FlipAnimation(View face, View back) {
		this(face, back, DEFAULT_DURATION);
	}

	public FlipAnimation(View face, View back, long duration) {
		this.fromView = face;
		this.toView = back;
		setDuration(duration);
		setFillAfter(false);
		setInterpolator(new AccelerateDecelerateInterpolator());
	}

	//	Swaps the two faces, so the animation turns the card from its back to its face
	public void reverse() {
		forward = false;
		View view = toView;
		toView = fromView;
		fromView = view;
	}

	@Override
	public void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		centerX = width / 2f;
		centerY = height / 2f;
		camera = new Camera();
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		// 0 to 180 degrees; past half way the other face is shown and turned the last 90 degrees
		// from the edge back to flat, so it is never drawn mirrored.
		float degrees = (float) (180.0 * interpolatedTime);
		if (interpolatedTime >= 0.5f) {
			degrees -= 180.f;
			fromView.setVisibility(View.GONE);
			toView.setVisibility(View.VISIBLE);
		}
		if (!forward) {
			degrees = -degrees;
		}

		final Matrix matrix = t.getMatrix();
		camera.save();
		camera.rotateY(degrees);
		camera.getMatrix(matrix);
		camera.restore();
		matrix.preTranslate(-centerX, -centerY);
		matrix.postTranslate(centerX, centerY);
	}
}
