/*
 * Defines the two sides of the first topic-selection screen. View lists the display and navigation
 * callbacks the presenter may trigger, and Actions lists the requests the screen makes of the
 * presenter, including loading topics and subscribing the user to one or several topics.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.presenter;

import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.UpdateTopicListSubscriber;

import java.util.ArrayList;

public interface FirstInterestTopicSelectionContract {


    interface View extends BaseView {
        void showLoadingIndicator();
        void hideLoadingIndicator();
        void showConnectionErrorMessage();
        void showGenericErrorDialog();
        void showSuccessfulMessage();
        void navigateToMainScreen();
    }

    interface Actions extends BaseActions {
        void loadTopicList();
        void subscribeUserAtTopicsList(ArrayList<TopicModel> topicsSelectedID);
        void subscribeToTopic(long topicId);
        void subscribeAt(UpdateTopicListSubscriber subscriber);
    }
}
