/*
 * Callback the video presenter uses to close its screen and report success.
 */
package com.pelviria.meseemsapp.modules.survey.videoplayer;

public interface QuestionVideoPresenterListener {
    void closeVideoWatchingScreen(boolean success);
}
