/*
 * Defines the two sides of the submit-post screen. Actions are the requests the view makes, and
 * View holds the callbacks that results come back through: profile details, the topic, progress,
 * success and errors.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface SubmitPostContract {

    interface Actions extends BaseActions {

        void loadProfileInformation();

        void submitPost(String body, Long topicId);

        void loadTopicInformation(Long topicId);
    }

    interface View extends BaseView {

        void showProfilePicture(String pictureUrl);

        void showProfileFullname(String fullName);

        void showErrorSubmittingPost(String errorMessage);

        void showGenericErrorMessage();

        void showSuccessSubmittingScreen();

        void showTopicInformation(TopicModel topicModel);

        void showIsSubmittingPost(boolean isSubmitting);
    }
}
