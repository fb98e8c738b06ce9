/*
 * Handles a pull-to-refresh load of posts. On success it stops the refresh indicator, empties the
 * shown list and then shows the fresh response. On failure it logs the error, shows a connection
 * message for a failed host lookup and marks all posts loaded.
 */
package com.pelviria.meseemsapp.modules.social.feed.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.meseemsapp.modules.social.feed.presenter.FeedContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class RefreshPostsSubscriber implements SingleSubscriber<RetrievePostsResponse> {
    private FeedContract.View view;

    public RefreshPostsSubscriber(FeedContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(RetrievePostsResponse response) {
        this.view.setRefreshing(false);
        // The list is emptied before showPosts so the response replaces the old posts instead of
        // following them; swapping these two calls would wipe the new posts.
        this.view.showEmptyPostList();
        this.view.showPosts(response);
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
        // The error path does not call setRefreshing(false); only onSuccess does.
        this
                .view
                .showAllPostsLoaded();
    }

    @Override
    public void onSubscribe(Subscription d) {

    }
}
