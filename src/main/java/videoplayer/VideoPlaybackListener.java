package videoplayer;

/**
 * The question video screen, told whether watching the video was recorded in the answer.
 */
public interface VideoPlaybackListener {
    void onMediaEvaluated(boolean submitted);
}
