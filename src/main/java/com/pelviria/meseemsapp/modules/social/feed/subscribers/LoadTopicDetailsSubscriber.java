/*
 * Fills the feed header from one topic's details. On failure it logs the error, shows a connection
 * message for a failed host lookup and marks all posts as loaded.
 */
package com.pelviria.meseemsapp.modules.social.feed.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class LoadTopicDetailsSubscriber implements SingleSubscriber<TopicModel> {
    private final FeedContract.View view;

    public LoadTopicDetailsSubscriber(FeedContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(TopicModel topic) {
        // A single TopicModel goes to setHeaderData here, while LoadTopicListSubscriber passes a
        // list to the same method name.
        this.view.setHeaderData(topic);
    }

    @Override
    public void onError(Throwable error) {
        ExceptionLogger
                .getInstance()
                .logException(error);
        // Here the message comes before showAllPostsLoaded, the reverse of
        // LoadMorePostsSubscriber; for an UnknownHostException both calls still happen.
        if (error instanceof UnknownHostException) {
            this
                    .view
                    .showNonInteractiveMessage(R.string.unexpected_error_check_connection);
        }
        this
                .view
                .showAllPostsLoaded();
    }

    @Override
    public void onSubscribe(Subscription d) {

    }
}
