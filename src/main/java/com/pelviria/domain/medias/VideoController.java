/*
 * Contract for video compression. It decides whether the file at a path needs compressing. It
 * compresses from a source path to a destination path, reports progress to a
 * CompressProgressListener and returns a VideoCompressResult.
 */
package com.pelviria.domain.medias;

import com.pelviria.domain.usecases.media.VideoCompressResult;

public interface VideoController {

    boolean needsToBeCompressed(final String videoPath);

    VideoCompressResult compressVideo(final String sourceVideoPath, final String destVideoPath, final CompressProgressListener compressProgressListener);
}
