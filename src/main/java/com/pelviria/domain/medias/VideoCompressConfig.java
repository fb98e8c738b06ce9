/*
 * Exposes one integer height for video compression; TempVideoCompressConfig fixes it at 480.
 */
package com.pelviria.domain.medias;

public interface VideoCompressConfig {

    int getHeight();
}
