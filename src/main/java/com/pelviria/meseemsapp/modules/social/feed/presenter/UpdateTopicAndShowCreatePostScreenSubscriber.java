/*
 * Subscriber that runs the usual topic header update and then opens the create-post screen for the
 * topic the response returned.
 */
package com.pelviria.meseemsapp.modules.social.feed.presenter;

import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.feed.subscribers.UpdateTopicSubscriber;

class UpdateTopicAndShowCreatePostScreenSubscriber extends UpdateTopicSubscriber {
    UpdateTopicAndShowCreatePostScreenSubscriber(FeedContract.View view) {
        super(view);
    }

    @Override
    public void onSuccess(TopicModel topic) {
        // Super runs first so the header already shows the updated topic before the screen
        // changes.
        super.onSuccess(topic);
        this.view.showCreatePostScreenAfterSubscribingToTopic(topic.getId());
    }
}
