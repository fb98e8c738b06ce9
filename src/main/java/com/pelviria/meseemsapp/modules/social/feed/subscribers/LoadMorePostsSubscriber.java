/*
 * Handles the result of loading another page of posts for the feed. The page goes to the view
 * unchanged, and any failure is logged and ends paging.
 */
package com.pelviria.meseemsapp.modules.social.feed.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class LoadMorePostsSubscriber implements SingleSubscriber<RetrievePostsResponse> {
    private FeedContract.View view;

    public LoadMorePostsSubscriber(FeedContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(RetrievePostsResponse response) {
        // Unlike RefreshPostsSubscriber, this neither empties the list nor stops the refresh
        // indicator before showing posts.
        this.view.showPosts(response);
    }

    @Override
    public void onError(Throwable error) {
        ExceptionLogger
                .getInstance()
                .logException(error);
        // Every failure, not just a connection one, calls showAllPostsLoaded, and it happens
        // before the optional connection message.
        this
                .view
                .showAllPostsLoaded();
        // Only UnknownHostException, a failed host name lookup, gets the check-connection message;
        // any other error shows the user nothing beyond the all-loaded state.
        if (error instanceof UnknownHostException) {
            this
                    .view
                    .showNonInteractiveMessage(R.string.unexpected_error_check_connection);
        }
    }

    @Override
    public void onSubscribe(Subscription d) {

    }
}
