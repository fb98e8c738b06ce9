/*
 * Shows one survey gallery image full screen, with an "index of count" label, and lets the user
 * drag it with one finger and pinch-zoom it with two. newInstance packs the link, index and count
 * into the arguments, and onCreateView reads them back through loadImage. A tap on the container
 * goes back. The touch listener first fits the loaded drawable to the display once. After that it
 * runs a small NONE/DRAG/ZOOM state machine, and every move recomputes the matrix from the
 * snapshot taken when the gesture began.
 */
package com.pelviria.meseemsapp.modules.survey.galleryviewer;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.pelviria.R;

public class QuestionGalleryFragment extends Fragment
{
	public static final String ARG_MEDIA_LINK = "mediaLink";
	public static final String ARG_MEDIA_INDEX = "mediaIndex";
	public static final String ARG_MEDIA_COUNT = "mediaCount";

	/**
	 * Touch states: NONE ignores moves, DRAG translates the image and ZOOM scales it.
	 */
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;

	private ViewGroup rootView;
	private int mode = NONE;

	/**
	 * matrix is the one applied to the image; savedMatrix is its snapshot at gesture start, so
	 * each move is applied to that snapshot instead of piling up on the previous move.
	 */
	private Matrix matrix = new Matrix();
	private Matrix savedMatrix = new Matrix();
	private PointF startPoint = new PointF();
	private PointF midPoint = new PointF();
	/**
	 * Finger distance at the moment the second finger went down; the ratio of the current distance
	 * to it gives the zoom scale.
	 */
	private double oldDist = 1f;
	/**
	 * Stays true until a touch arrives while a drawable is present, because the one-time fit needs
	 * the drawable's intrinsic size.
	 */
	private boolean isFisrt = true;

	/**
	 * Returns a new instance of this fragment for the given media.
	 */
	public static QuestionGalleryFragment newInstance(int mediaIndex, int mediaCount, String mediaLink)
	{
		Bundle args = new Bundle();
		args.putString(ARG_MEDIA_LINK, mediaLink);
		args.putInt(ARG_MEDIA_INDEX, mediaIndex);
		args.putInt(ARG_MEDIA_COUNT, mediaCount);

		QuestionGalleryFragment fragment = new QuestionGalleryFragment();
		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		rootView = (ViewGroup) inflater.inflate(R.layout.fragment_question_default_image_full, container, false);

		rootView.findViewById(R.id.fragment_question_default_image_full_container).setOnClickListener(new View.OnClickListener()
		{
			@Override public void onClick(View v)
			{
				getActivity().onBackPressed();
			}
		});

		loadImage();
		return rootView;
	}

	private void loadImage()
	{
		// Needs the arguments set by newInstance; a null link would fail inside getExtension.
		final String mediaLink = getArguments().getString(ARG_MEDIA_LINK);
		// For a link that is not an image, only the back click is set up: no image, no label and
		// no touch handling.
		if (isImage(mediaLink))
		{
			final ImageView imageView = rootView.findViewById(R.id.fragment_question_default_image_full_image);
			Glide.with(this).load(mediaLink).into(imageView);

			TextView textViewIndex = rootView.findViewById(R.id.fragment_question_default_text_view_index);
			// The stored index is zero-based, so index 0 with count 3 shows "1 <x_of_max> 3".
			textViewIndex.setText(String.format("%d %s %d", getArguments().getInt(ARG_MEDIA_INDEX) + 1, getString(R.string.x_of_max), getArguments().getInt(ARG_MEDIA_COUNT)));

			imageView.setOnTouchListener(new View.OnTouchListener()
			{
				@Override
				public boolean onTouch(View v, MotionEvent event)
				{
					ImageView view = (ImageView) v;
					if (isFisrt && view != null && view.getDrawable() != null)
					{
						view.setScaleType(ImageView.ScaleType.MATRIX);

						Display display = getActivity().getWindowManager().getDefaultDisplay();
						Point size = new Point();
						display.getSize(size);

						int screenWidth = size.x;
						int screenHeight = size.y;

						RectF sourceRect = new RectF(0, 0, view.getDrawable().getIntrinsicWidth(), view.getDrawable().getIntrinsicHeight());
						RectF targetRect = new RectF(0, 0, screenWidth, screenHeight);
						// CENTER keeps the aspect ratio. For example, a 1000x500 image on a
						// 1080x1920 screen is scaled by min(1.08, 3.84) = 1.08, so it is 540 high
						// and sits at y offset (1920-540)/2 = 690.
						matrix.setRectToRect(sourceRect, targetRect, Matrix.ScaleToFit.CENTER);

						view.setImageMatrix(matrix);
						isFisrt = false;
					}

					// ACTION_MASK strips the pointer-index bits, so POINTER_DOWN and POINTER_UP
					// match for any finger.
					switch (event.getAction() & MotionEvent.ACTION_MASK)
					{
						case MotionEvent.ACTION_DOWN:
							savedMatrix.set(matrix);
							startPoint.set(event.getX(), event.getY());

							mode = DRAG;
							break;

						// Lifting any finger ends the gesture; the remaining finger drags again
						// only after a new ACTION_DOWN.
						case MotionEvent.ACTION_POINTER_UP:
							mode = NONE;
							break;

						case MotionEvent.ACTION_UP:
							mode = NONE;
							break;

						case MotionEvent.ACTION_POINTER_DOWN:
							oldDist = spacing(event);

							// Below 10 px the fingers are too close together for a usable ratio,
							// so the mode stays DRAG from the first finger.
							if (oldDist > 10f)
							{
								savedMatrix.set(matrix);
								midPoint(midPoint, event);
								mode = ZOOM;
							}
							break;

						case MotionEvent.ACTION_MOVE:

							if (mode == DRAG)
							{
								matrix.set(savedMatrix);
								// The offset is measured from where the gesture started and
								// applied to the snapshot, so the image follows the finger
								// exactly.
								matrix.postTranslate(event.getX() - startPoint.x, event.getY() - startPoint.y);
							}
							else if (mode == ZOOM)
							{
								double newDist = spacing(event);

								if (newDist > 10f)
								{
									matrix.set(savedMatrix);

									// For example, fingers 100 px apart at the start and 150 px
									// apart now give a scale of 1.5 around the start midpoint.
									float scale = (float) (newDist / oldDist);

									matrix.postScale(scale, scale, midPoint.x, midPoint.y);
								}
							}
							break;
					}

					if (view != null)
					{
						view.setImageMatrix(matrix);
					}

					// Consuming every event keeps the rest of the touch sequence coming to this
					// listener.
					return true;
				}

				// Distance between pointers 0 and 1. It is only called on POINTER_DOWN or during
				// ZOOM, when two pointers exist.
				private double spacing(MotionEvent event)
				{
					float x = event.getX(0) - event.getX(1);
					float y = event.getY(0) - event.getY(1);

					return Math.sqrt(x * x + y * y);
				}

				// Writes the midpoint into the given point, so the shared midPoint field is
				// reused.
				private void midPoint(PointF point, MotionEvent event)
				{
					float x = event.getX(0) + event.getX(1);
					float y = event.getY(0) + event.getY(1);
					point.set(x / 2, y / 2);
				}
			});
		}
	}

	/**
	 * Returns the text after the last dot; a path with no dot comes back whole, because
	 * lastIndexOf returns -1.
	 */
	public String getExtension(String path)
	{
		return path.substring(path.lastIndexOf('.') + 1);
	}

	/**
	 * contains rather than equals, so "photo.JPG" and "a.png?x=1" both count as images.
	 */
	public boolean isImage(String path)
	{
		String extension = getExtension(path).toLowerCase();
		return extension.contains("jpg") || extension.contains("png") || extension.contains("jpeg") || extension.contains("gif");
	}
}
