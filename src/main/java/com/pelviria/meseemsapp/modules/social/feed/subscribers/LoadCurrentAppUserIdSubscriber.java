/*
 * Rx subscriber that passes each emitted user id to the post view; completion is ignored.
 */
package com.pelviria.meseemsapp.modules.social.feed.subscribers;

import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;

import rx.Subscriber;

public class LoadCurrentAppUserIdSubscriber extends Subscriber<Long> {
    private final PostContract.View view;

    public LoadCurrentAppUserIdSubscriber(PostContract.View view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        // Errors are only printed, not sent to the ExceptionLogger the other subscribers use, and
        // the view is not told.
        error.printStackTrace();
    }

    @Override
    public void onNext(Long appUserId) {
        this.view.updateViewWithCurrentAppUserId(appUserId);
    }
}
