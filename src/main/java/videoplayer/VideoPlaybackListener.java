package videoplayer;

/**
 * The video screen as its presenter sees it: told once whether the watched video was recorded.
 */
public interface VideoPlaybackListener {

    void onMediaEvaluated(boolean submitted);
}
