/*
 * Called when the finish flow ends, with whether pending answers remain.
 */
package survey;

public interface FinishListener {

    void onFinished(boolean needsUpload);
}
