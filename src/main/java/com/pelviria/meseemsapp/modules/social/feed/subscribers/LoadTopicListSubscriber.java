/*
 * Fills the feed header from a list of topics. On failure it logs the error, marks all posts
 * loaded and shows a connection message for I/O errors.
 */
package com.pelviria.meseemsapp.modules.social.feed.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.TopicModel;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.io.IOException;
import java.util.List;

public class LoadTopicListSubscriber implements SingleSubscriber<List<TopicModel>> {
    private final FeedContract.View view;

    public LoadTopicListSubscriber(FeedContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(List<TopicModel> topics) {
        // The list, even an empty one, is handed over as is; nothing is filtered or checked here.
        this.view.setHeaderData(topics);
    }

    @Override
    public void onError(Throwable error) {
        ExceptionLogger
                .getInstance()
                .logException(error);
        this
                .view
                .showAllPostsLoaded();
        // This tests the wider IOException, which UnknownHostException extends, so timeouts and
        // other I/O failures also get the check-connection message, not only failed host lookups.
        if (error instanceof IOException) {
            this
                    .view
                    .showNonInteractiveMessage(R.string.unexpected_error_check_connection);
        }
    }

    @Override
    public void onSubscribe(Subscription d) {

    }
}
