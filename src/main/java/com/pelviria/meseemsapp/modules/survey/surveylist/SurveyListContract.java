/*
 * Pairs the survey list screen's view interface with an actions interface that adds nothing beyond
 * BaseActions.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist;

import com.pelviria.domain.usecases.survey.viewmodels.SurveyViewModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface SurveyListContract {
    /**
     * The view receives survey lists and a pending-video count to display, opens survey or
     * reservation screens by context id, requests location permission, and drives the confirm,
     * progress, success and error alerts plus the refresh indicator.
     */
    interface View extends BaseView {
        void showNearbySurveys(List<SurveyViewModel> surveys);
        void showScheduledSurveys(List<SurveyViewModel> surveys);
        void showVideosAwaitingSubmission(int count);

        void showRequestPermissionDialog(boolean showRedirectToSettingsMessage);
        void showSurveyScreen(long contextId, boolean isFeedback);
        void showReserveSurveyScreen(long contextId);

        void showConfirmIgnoreSurveyAlert(String surveyTitle, long contextId);
        void dismissIgnoreSurveyAlert();

        void showIsLoadingFeedbackSurvey();
        void showSuccessRetrievingFeedbackSurvey(long contextId);
        void showErrorRetrievingFeedbackSurvey(String errorMessage);

        void dismissRefreshSurveys();
    }

    interface Actions extends BaseActions {}
}
