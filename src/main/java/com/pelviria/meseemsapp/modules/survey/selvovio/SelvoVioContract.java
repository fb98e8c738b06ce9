/*
 * Splits the pending-video screen into two parts. View shows items and messages and toggles its
 * actions. Actions loads the pending requests, starts their upload and takes per-question
 * progress, completion and step updates.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio;

import com.pelviria.domain.entities.survey.SelvoVioRequest;
import com.pelviria.meseemsapp.BaseActions;

import java.util.ArrayList;

public interface SelvoVioContract {

    interface View {
        void showErrorMessage();

        void setItems(ArrayList<SelvoVioRequest> items);

        void showWaitingForWifiMessage();

        void disableActions();

        void enableActions();
    }

    interface Actions extends BaseActions {
        void loadPendingRequests();

        void setItemProgress(long questionId, int progress);

        void setItemAsCompleted(long questionId);

        void startSubmission();

        void setStep(long questionId, int step, Throwable exception);
    }

}
