package com.pelviria.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A button that shows a spinner in place of its label while the action it started runs. The
 * label comes from android:text or {@link #setText(String)}. While loading the button takes no
 * clicks.
 */
public class SpinnerButton extends FrameLayout {

    private static final int FADE_DURATION = 200;

    private final TextView label;
    private final ProgressBar spinner;

    public SpinnerButton(Context context) {
        this(context, null);
    }

    public SpinnerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);

        label = new TextView(context);
        label.setGravity(Gravity.CENTER);
        final TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        try {
            label.setText(attributes.getText(0));
        } finally {
            attributes.recycle();
        }
        addView(label, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        spinner = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        spinner.setIndeterminate(true);
        spinner.setVisibility(GONE);
        addView(spinner, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * Shows the spinner instead of the label (loading true) or the label again (false).
     *
     * @param animated cross-fades the two instead of switching at once
     */
    public void setLoading(boolean loading, boolean animated) {
        setEnabled(!loading);
        show(loading ? spinner : label, animated);
        hide(loading ? label : spinner, animated);
    }

    private static void show(View view, boolean animated) {
        view.animate().cancel();
        view.setVisibility(VISIBLE);
        if (animated) {
            view.setAlpha(0f);
            view.animate().alpha(1f).setDuration(FADE_DURATION).start();
        } else {
            view.setAlpha(1f);
        }
    }

    private static void hide(final View view, boolean animated) {
        view.animate().cancel();
        if (animated) {
            view.animate().alpha(0f).setDuration(FADE_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    view.setVisibility(GONE);
                }
            }).start();
        } else {
            view.setVisibility(GONE);
        }
    }
}
