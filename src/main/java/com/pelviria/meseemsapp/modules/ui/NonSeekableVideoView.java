package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * Non-seekable video view
 */
public class NonSeekableVideoView extends VideoView {

    /**
     * Standard Video View constructor
     * @param context Context
     * @param attrs Attributes set
     */
    public NonSeekableVideoView(Context context, AttributeSet attrs) {
        // Only seekTo differs from VideoView, so seek calls, including those from an attached
        // MediaController, have no effect.
        super(context, attrs);
    }

    /**
     * Overriden seekTo method, does nothing to avoid seek
     * @param msec Seek time
     */
    @Override
    public void seekTo(int msec) {
    }
}
