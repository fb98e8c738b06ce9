/*
 * Passes a loaded topic to the submit-post view for display. It ignores both the subscription
 * handle and any load error, so a failed load leaves the current topic label as it was.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

class LoadTopicSubscriber implements SingleSubscriber<TopicModel> {

    private final SubmitPostContract.View view;

    LoadTopicSubscriber(final SubmitPostContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    @Override
    public void onSuccess(TopicModel topicModel) {
        this.view.showTopicInformation(topicModel);
    }

    @Override
    public void onError(Throwable e) {
        // Do nothing
    }
}
