/*
 * Reports the outcome of a post deletion to the post-list view: a web API failure shows its own
 * display message in a dialog, any other failure shows the generic removal error, and success
 * shows nothing.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.subscribers;

import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class DeletePostSubscriber implements CompletableSubscriber {

    private final PostListContract.View view;

    public DeletePostSubscriber(PostListContract.View view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {
        // Only a WebApiException carries a message for display; every other error falls back to
        // the view's fixed removal error.
        if (e instanceof WebApiException) {
            WebApiException ex = (WebApiException) e;
            this.view.showErrorDialog(ex.getDisplayMessage());
        } else {
            this.view.showErrorRemovingPost();
        }
    }

    @Override
    public void onCompleted() {
        // No need to show anything on success
    }
}
