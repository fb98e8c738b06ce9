/*
 * Follows the same flow as the post loader, but for a reply. A successful load hides the loading
 * indicator and passes the response to the view's reply display, while a failure hides the
 * indicator and hands the throwable to the view's error message.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.subscribers;

import com.pelviria.domain.networking.social.responses.RetrievePostResponse;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class LoadReplyDetailsSubscriber implements SingleSubscriber<RetrievePostResponse> {
    private final PostDetailContract.View view;

    public LoadReplyDetailsSubscriber(PostDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // Nothing to do.
    }

    @Override
    public void onSuccess(RetrievePostResponse model) {
        view.hideLoadingIndicator();
        view.showReplyDetail(model);
    }

    @Override
    public void onError(Throwable throwable) {
        // Hiding comes first on both paths, so the view's display step runs with the indicator
        // already gone.
        view.hideLoadingIndicator();
        view.showErrorMessage(throwable);
    }
}
