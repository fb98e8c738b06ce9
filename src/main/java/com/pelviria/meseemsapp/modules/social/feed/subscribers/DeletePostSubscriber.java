/*
 * Reports the result of a post deletion to the post view: completion shows the success state, and
 * failure shows either the server's display message or a generic removal error.
 */
package com.pelviria.meseemsapp.modules.social.feed.subscribers;

import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class DeletePostSubscriber implements CompletableSubscriber {
    private final PostContract.View view;

    public DeletePostSubscriber(PostContract.View view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        this.view.showSuccessfulPostDelete();
    }

    @Override
    public void onError(Throwable error) {
        // Only a WebApiException supplies a display message; any other error type falls back to
        // the generic removal text.
        if (error instanceof WebApiException) {
            String errorMessage = ((WebApiException) error).getDisplayMessage();
            this.view.showErrorDialog(errorMessage);
        } else {
            this.view.showErrorRemovingPost();
        }
    }
}
