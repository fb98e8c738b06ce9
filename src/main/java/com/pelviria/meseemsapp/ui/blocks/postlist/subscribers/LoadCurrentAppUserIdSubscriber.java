/*
 * Passes each app user id emitted by an rx Observable to the post-list view; errors only have
 * their stack trace printed and never reach the view.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.subscribers;

import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

import rx.Subscriber;

public class LoadCurrentAppUserIdSubscriber extends Subscriber<Long> {

    private final PostListContract.View view;

    public LoadCurrentAppUserIdSubscriber(PostListContract.View view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onNext(Long appUserId) {
        this.view.updateViewWithCurrentAppUserId(appUserId);
    }
}
