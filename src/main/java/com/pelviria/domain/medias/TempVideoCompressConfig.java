/*
 * VideoCompressConfig with no settings of its own, whose getHeight always returns 480.
 */
package com.pelviria.domain.medias;

public class TempVideoCompressConfig implements VideoCompressConfig {
    @Override
    public int getHeight() {
        return 480;
    }
}
