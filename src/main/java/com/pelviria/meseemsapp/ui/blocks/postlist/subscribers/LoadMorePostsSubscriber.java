/*
 * Handles the result of fetching the next page of posts. A response is handed to the view's
 * showPosts. On any failure the exception is logged and the view is told all posts are loaded, and
 * an unknown host also shows a connection hint.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class LoadMorePostsSubscriber implements SingleSubscriber<RetrievePostsResponse> {

    private final PostListContract.View view;

    public LoadMorePostsSubscriber(PostListContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {}

    @Override
    public void onSuccess(RetrievePostsResponse jsonResponse) {

        this.view.showPosts(jsonResponse);
    }

    @Override
    public void onError(Throwable e) {

        ExceptionLogger.getInstance().logException(e);

        // Runs for every error, and before the connection message; the refresh subscriber does
        // these two steps in the opposite order.
        this.view.showAllPostsLoaded();

        if (e instanceof UnknownHostException) {
            this.view.showNonInteractiveMessage(R.string.unexpected_error_check_connection);
        }
    }
}
