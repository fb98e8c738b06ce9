/*
 * Contract for launching a media-capture activity, matching its result by request code and
 * exposing the stored path.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

import androidx.fragment.app.Fragment;

public interface MediaObtainerDispatcher {

    void dispatchIntent(Fragment hostFragment);

    int getRequestCode();

    boolean hasLoadedImageFile();

    void setImageFileLoaded(boolean value);

    String getImageFileAbsolutePath();
}
