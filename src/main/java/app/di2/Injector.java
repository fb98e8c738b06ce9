/*
 * Declares one operation that fills in a given VideoCapture's dependencies.
 */
package app.di2;

import app.media.VideoCapture;

public interface Injector {

    void inject(VideoCapture videoCapture);
}
