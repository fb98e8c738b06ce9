package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * Replaces default link handling by passing the URL of a tapped link to a listener. On ACTION_UP
 * it converts the touch point to a text offset and looks for a URLSpan there; if one is found, the
 * listener's return value is returned. Every other event returns true without calling the
 * superclass, so built-in link and selection handling never runs.
 */
public class InternalLinkMovementMethod extends LinkMovementMethod {

    public interface OnLinkClickedListener {
        boolean onLinkClicked(String url);
    }

    private OnLinkClickedListener mOnLinkClickedListener;

    public InternalLinkMovementMethod(OnLinkClickedListener onLinkClickedListener) {
        mOnLinkClickedListener = onLinkClickedListener;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates. For example, a touch at x=100 with
            // 16 px left padding and scrollX 0 gives x=84.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            // The line is picked from y first, and then the character offset nearest to x on that
            // line.
            int off = layout.getOffsetForHorizontal(line, x);

            // A zero-length range returns the spans that cover the offset; when several links
            // overlap, the first one is used.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);

            if (link.length != 0) {
                String uri = link[0].getURL();
                // The listener must be non-null, and its result becomes this event's handled flag.
                return mOnLinkClickedListener.onLinkClicked(uri);
            }
        }
        return true;
    }
}
