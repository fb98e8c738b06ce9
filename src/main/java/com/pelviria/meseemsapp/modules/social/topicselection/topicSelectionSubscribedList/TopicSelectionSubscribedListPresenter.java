/*
 * Presenter for the subscribed-topics picker. It reuses the full-list presenter's use case and
 * overrides only the load call.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionSubscribedList;

import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.UpdateTopicListSubscriber;
import com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList.TopicSelectionFullListPresenter;

/**
 * Loads only the topics the user is subscribed to.
 */
public class TopicSelectionSubscribedListPresenter extends TopicSelectionFullListPresenter {

    public TopicSelectionSubscribedListPresenter(LoadTopicListUseCase loadTopicListUseCase) {
        super(loadTopicListUseCase);
    }

    @Override
    public void loadTopicList(UpdateTopicListSubscriber updateTopicListSubscriber) {
        // Each call starts a new subscription with the given subscriber, which receives the topics
        // or the error. Nothing here keeps or disposes the subscription.
        this.loadTopicListUseCase.execute(true, false)
                .subscribe(updateTopicListSubscriber);
    }
}
