/*
 * Callback contract for one compression run, reporting start, success, failure and float progress.
 */
package com.pelviria.domain.medias;

public interface CompressListener {
    public void onStart();

    public void onSuccess();

    public void onFail();

    public void onProgress(float percent);
}
