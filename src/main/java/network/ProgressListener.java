package network;

/**
 * Told how far a download has got, in percent of the body's length.
 */
public interface ProgressListener {

    void onProgress(float progress);
}
