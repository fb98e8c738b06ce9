package app.media;

import com.pelviria.meseemsapp.remoteconfig.RemoteConfig;

/**
 * Injects the remote config into a VideoCapture.
 */
public final class VideoCaptureHelper {
    /**
     * Sets the remote config that launch reads video_recording_max_seconds from.
     */
    public static void setRemoteConfig(VideoCapture capture, RemoteConfig remoteConfig) {
        capture.remoteConfig = remoteConfig;
    }
}
