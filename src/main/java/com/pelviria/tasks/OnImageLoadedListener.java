/*
 * Callback through which the image tasks return a bitmap, or null on failure, together with the
 * caller's tag.
 */
package com.pelviria.tasks;

import android.graphics.Bitmap;

public interface OnImageLoadedListener {
	void onTaskCompleted(Object tag, Bitmap image);
}
