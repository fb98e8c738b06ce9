package app.media;

import config.Repository;

/**
 * Injects the repository into a VideoCapture.
 */
public final class VideoCaptureHelper {
    /**
     * Sets the repository that launch reads video_recording_max_seconds from.
     */
    public static void setCallback(VideoCapture capture, Repository repository) {
        capture.callback = repository;
    }
}
