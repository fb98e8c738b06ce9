package app.media;

import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

/**
 * Injects the repository into a VideoCapture.
 */
public final class VideoCaptureHelper {
    /**
     * Sets the repository that launch reads video_recording_max_seconds from.
     */
    public static void setCallback(VideoCapture capture, RemoteConfig repository) {
        capture.callback = repository;
    }
}
