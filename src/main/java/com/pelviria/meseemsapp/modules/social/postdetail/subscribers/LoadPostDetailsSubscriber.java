/*
 * Passes the outcome of loading a post to the post detail view. On success the loading indicator
 * is hidden and the post is shown; on failure the indicator is hidden and the error is handed over
 * for display.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.subscribers;

import com.pelviria.domain.networking.social.responses.RetrievePostResponse;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class LoadPostDetailsSubscriber implements SingleSubscriber<RetrievePostResponse> {
    private final PostDetailContract.View view;

    public LoadPostDetailsSubscriber(PostDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // Nothing to do.
    }

    @Override
    public void onSuccess(RetrievePostResponse model) {
        // The indicator is hidden on both paths, so it does not stay visible once the load ends
        // either way.
        view.hideLoadingIndicator();
        view.showPostDetail(model);
    }

    @Override
    public void onError(Throwable throwable) {
        view.hideLoadingIndicator();
        view.showErrorMessage(throwable);
    }
}
