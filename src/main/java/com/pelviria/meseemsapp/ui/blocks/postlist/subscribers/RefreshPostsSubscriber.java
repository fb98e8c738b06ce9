/*
 * Handles the result of reloading the post list. On success the view is cleared and then given the
 * fresh posts. On failure the exception is logged, an unknown host shows a connection hint, and
 * the view is told all posts are loaded.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class RefreshPostsSubscriber implements SingleSubscriber<RetrievePostsResponse> {

    private final PostListContract.View view;

    public RefreshPostsSubscriber(PostListContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {}

    @Override
    public void onSuccess(RetrievePostsResponse jsonResponse) {

        // Order matters: the list is emptied before the new response is shown, so old posts do not
        // remain beside the new ones.
        this.view.showEmptyPostList();

        this.view.showPosts(jsonResponse);
    }

    @Override
    public void onError(Throwable e) {

        ExceptionLogger.getInstance().logException(e);

        if (e instanceof UnknownHostException) {
            this.view.showNonInteractiveMessage(R.string.unexpected_error_check_connection);
        }

        this.view.showAllPostsLoaded();
    }
}
