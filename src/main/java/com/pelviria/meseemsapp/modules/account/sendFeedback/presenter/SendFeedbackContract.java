/*
 * Pairs the feedback screen's view callbacks with the actions its presenter offers, so each side
 * is written only against this contract; Actions also gets subscribe and unsubscribe from
 * BaseActions.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.presenter;

import com.pelviria.domain.entities.account.Feedback;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface SendFeedbackContract {

    interface View extends BaseView {

        void hideLoadingIndicator();

        void onFeedbackSentSuccess();

        void showErrorDialog(String errorMessage);

        void showGenericErrorDialog();

        void onProfilePictureUrlLoaded(String profilePictureUrl);

        void onUserNameLoaded(String username);
    }

    interface Actions extends BaseActions {
        void sendFeedback(Feedback feedback);

        void loadFacebookProfilePicture();

        void loadUsername();
    }

}
