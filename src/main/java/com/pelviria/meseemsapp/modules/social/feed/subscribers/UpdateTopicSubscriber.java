/*
 * Refreshes the feed header with the topic returned by a topic update. On failure it logs the
 * error, shows a connection message for a failed host lookup and marks all posts loaded.
 */
package com.pelviria.meseemsapp.modules.social.feed.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class UpdateTopicSubscriber implements SingleSubscriber<TopicModel> {
    /**
     * Protected so subclasses such as UpdateTopicAndShowCreatePostScreenSubscriber can use the
     * same view after calling super.
     */
    protected final FeedContract.View view;

    public UpdateTopicSubscriber(FeedContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(TopicModel topic) {
        // Overriding classes call this first and then add their own step, so header content is set
        // before any follow-up navigation.
        this.view.setHeaderData(topic);
    }

    @Override
    public void onError(Throwable error) {
        ExceptionLogger
                .getInstance()
                .logException(error);
        if (error instanceof UnknownHostException) {
            this
                    .view
                    .showNonInteractiveMessage(R.string.unexpected_error_check_connection);
        }
        this.view.showAllPostsLoaded();
    }

    @Override
    public void onSubscribe(Subscription d) {

    }
}
