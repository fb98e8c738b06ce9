/*
 * Shows one media item full screen with an "index of count" label, and lets the user pan with one
 * finger and pinch-zoom with two. newInstance packs the link, index and count into the arguments.
 * onCreateView inflates the layout, makes a tap on the container go back, then calls loadMedia.
 * For links with an image extension, loadMedia loads the image with Glide, fills the label and
 * attaches a touch listener. That listener drives the fragment's shared matrices and touchMode:
 * baseMatrix is the displayed transform and savedMatrix the snapshot taken at gesture start.
 */
package app.fullscreen;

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

public class FullImageFragment extends Fragment {
    public ViewGroup rootView;
    /**
     * 0 means no gesture, 1 means drag and 2 means pinch, matching the listener's constants.
     */
    public int touchMode = 0;
    public final Matrix baseMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final PointF startPoint = new PointF();
    public final PointF midPoint = new PointF();
    /**
     * Finger spacing when the pinch began; zoom scale is measured against it.
     */
    public double startDistance = 1f;

    /**
     * Stays true until a touch arrives after the drawable has loaded.
     */
    public boolean fitPending = true;

    public String getExtension(String url) {
        // With no dot, lastIndexOf gives -1 and the whole string comes back; "a/b.JPG" gives
        // "JPG".
        int i = url.lastIndexOf('.');
        return url.substring(i + 1);
    }

    public boolean isImageUrl(String url) {
        String ext = getExtension(url).toLowerCase();
        // Uses contains, so a trailing query still matches: "photo.png?w=200" yields "png?w=200",
        // which counts as an image.
        return (ext.contains("jpg") || ext.contains("png") || ext.contains("jpeg") || ext.contains("gif"));
    }

    public final void loadMedia() {
        String url = getArguments().getString("mediaLink");
        // Other links leave the view without an image, label or touch handling.
        if(isImageUrl(url)){
            final ImageView image = rootView.findViewById(R.id.fragment_question_default_image_full_image);
            Glide.with(this).load(url).into(image);

            TextView textViewIndex = rootView.findViewById(R.id.fragment_question_default_text_view_index);
            // The index is zero-based: index 0 with count 3 shows 1, the x_of_max text, then 3.
            textViewIndex.setText(String.format("%d %s %d", getArguments().getInt("mediaIndex") + 1, getString(R.string.x_of_max), getArguments().getInt("mediaCount")));

           image.setOnTouchListener(new View.OnTouchListener() {
                private static final int TOUCH_DRAG = 0x01;
                private static final int TOUCH_PINCH = 0x02;

               @Override
               public boolean onTouch(View v, MotionEvent event) {
                   ImageView imageView = (ImageView) v;

                   // On the first touch, fit the image to the screen and switch to matrix scaling.
                   if (fitPending && imageView != null && imageView.getDrawable() != null) {
                       imageView.setScaleType(ImageView.ScaleType.MATRIX);
                       Display display = getActivity().getWindowManager().getDefaultDisplay();
                       Point screenSize = new Point();
                       display.getSize(screenSize);
                       int screenWidth = screenSize.x;
                       int screenHeight = screenSize.y;
                       RectF imageSizeF = new RectF(0.0f, 0.0f, imageView.getDrawable().getIntrinsicWidth(), imageView.getDrawable().getIntrinsicHeight());
                       RectF screenSizeF = new RectF(0.0f, 0.0f, screenWidth, screenHeight);
                       // CENTER scales uniformly to fit, then centres. A 1000x500 image on a
                       // 1080x1920 screen scales by 1.08 to 1080x540, shifted down by 690.
                       baseMatrix.setRectToRect(imageSizeF, screenSizeF, Matrix.ScaleToFit.CENTER);
                       imageView.setImageMatrix(baseMatrix);
                       fitPending = false;
                   }

                   // The mask strips the pointer index bits so second-finger down and up events
                   // match their cases.
                   switch (event.getAction() & MotionEvent.ACTION_MASK) {
                       case MotionEvent.ACTION_DOWN: {
                           // Each move is applied to this snapshot, so offsets are measured from
                           // the gesture start and do not pile up per event.
                           savedMatrix.set(baseMatrix);
                           startPoint.set(event.getX(), event.getY());
                           touchMode = TOUCH_DRAG;
                           break;
                       }
                       case MotionEvent.ACTION_POINTER_DOWN: {
                           startDistance = computeSpacing(event);
                           // A pinch starts only when the fingers are more than 10 px apart. This
                           // keeps the later division away from tiny distances.
                           if (startDistance > 10f) {
                               savedMatrix.set(baseMatrix);
                               computeMidPoint(midPoint, event);
                               touchMode = TOUCH_PINCH;
                           }
                           break;
                       }
                       case MotionEvent.ACTION_MOVE: {
                           if (touchMode == TOUCH_DRAG) {
                               // ... Panning ...
                               baseMatrix.set(savedMatrix);
                               // Create the transformation in the base matrix of the
                               // event delta.
                               baseMatrix.postTranslate(event.getX() - startPoint.x,
                                       event.getY() - startPoint.y);
                           } else if (touchMode == TOUCH_PINCH) {
                               // ... Zooming ...
                               double endDistance = computeSpacing(event);
                               if (endDistance > 10f) {
                                   baseMatrix.set(savedMatrix);
                                   // Example: fingers 100 px apart at start and 150 px now give a
                                   // scale of 1.5 about the midpoint.
                                   float scale = (float) (endDistance / startDistance);
                                   baseMatrix.postScale(scale, scale, midPoint.x, midPoint.y);
                               }
                           }
                           break;
                       }
                       case MotionEvent.ACTION_UP:
                       case MotionEvent.ACTION_POINTER_UP: {
                           // Lifting any finger ends the gesture. The remaining finger does
                           // nothing until every finger is up and a new ACTION_DOWN arrives.
                           touchMode = 0;
                           break;
                       }
                   }

                   if (imageView != null) {
                       imageView.setImageMatrix(baseMatrix);
                   }

                   // Consuming every event keeps the whole gesture on the image, so touches on it
                   // do not reach the container's back action.
                   return true;
               }

               public final double computeSpacing(MotionEvent event) {
                   // Reads pointers 0 and 1; in this code it is reached only while two fingers are
                   // down.
                   float x = event.getX(0) - event.getX(1);
                   float y = event.getY(0) - event.getY(1);
                   return Math.sqrt(x * x + y * y);
               }

               public final void computeMidPoint(PointF point, MotionEvent event) {
                   float x = event.getX(0) + event.getX(1);
                   float y = event.getY(0) + event.getY(1);
                   // Example: fingers at (100, 200) and (300, 400) give a midpoint of (200, 300).
                   point.set(x / 2, y / 2);
               }
            });
        }
    }

    /**
     * Values are stored in arguments so they survive fragment recreation and reach loadMedia.
     */
    public static FullImageFragment newInstance(int mediaIndex, int numberOfMedias, String mediaLink)
    {
        final Bundle args = new Bundle();
        FullImageFragment fragment = new FullImageFragment();
        args.putString("mediaLink", mediaLink);
        args.putInt("mediaIndex", mediaIndex);
        args.putInt("mediaCount", numberOfMedias);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.fragment_question_default_image_full, container, false);

        rootView.findViewById(R.id.fragment_question_default_image_full_container).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the area around the image acts like the back button.
                        getActivity().onBackPressed();
                    }
                });

        // Must run after rootView is assigned, because loadMedia looks up views inside it.
        loadMedia();

        return rootView;
    }
}
