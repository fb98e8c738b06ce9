/*
 * Single callback that receives compression progress as a float; VideoController.compressVideo
 * takes one.
 */
package com.pelviria.domain.medias;

public interface CompressProgressListener {
    public void onProgress(float percent);
}
