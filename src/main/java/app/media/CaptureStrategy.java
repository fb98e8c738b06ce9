/*
 * Contract for one capture: launch it, match results by request code, and report its file and
 * readiness.
 */
package app.media;

import androidx.fragment.app.Fragment;

public interface CaptureStrategy {
    int getRequestCode();
    boolean isReady();
    void launch(Fragment fragment);
    String getFilePath();
    void setReady(boolean isReady);
}
