/*
 * Receives a single yes-or-no result and, only when it is true, asks the post detail view to block
 * screenshots; a false result or any error leaves the view unchanged.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.subscribers;

import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class CheckPrivateTopicSubscriber implements SingleSubscriber<Boolean> {
    private final PostDetailContract.View view;

    public CheckPrivateTopicSubscriber(PostDetailContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        // Nothing to do.
    }

    @Override
    public void onSuccess(Boolean isPrivateTopic) {
        // Nothing here turns screenshots back on, so a false result keeps whatever state the view
        // already has.
        if (isPrivateTopic) {
            view.disableScreenshot();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        // Errors are ignored.
    }
}
