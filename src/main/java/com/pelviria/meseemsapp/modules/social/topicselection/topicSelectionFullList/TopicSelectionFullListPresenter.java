/*
 * Presenter for the full topic list that runs LoadTopicListUseCase with both flags false and sends
 * the results to the subscriber the caller passes in. It holds no other state, and onDestroy does
 * nothing.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicSelectionFullList;

import com.pelviria.domain.usecases.social.topic.LoadTopicListUseCase;
import com.pelviria.meseemsapp.modules._cleanarchitecture.CleanPresenter;
import com.pelviria.meseemsapp.modules.social.topicselection.subscribers.UpdateTopicListSubscriber;

public class TopicSelectionFullListPresenter implements CleanPresenter {

    protected LoadTopicListUseCase loadTopicListUseCase;

    public TopicSelectionFullListPresenter(LoadTopicListUseCase loadTopicListUseCase) {
        this.loadTopicListUseCase = loadTopicListUseCase;
    }

    @Override
    public void onDestroy() {

    }

    public void loadTopicList(UpdateTopicListSubscriber updateTopicListSubscriber) {
        this.loadTopicListUseCase.execute(false, false)
                                .subscribe(updateTopicListSubscriber);
    }

}
