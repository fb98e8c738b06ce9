/*
 * Pushes each emitted full username to the view's showProfileFullname; completion and errors are
 * ignored, so after a failure the view keeps what it showed.
 */
package com.pelviria.meseemsapp.modules.social.submitpost.subscribers;

import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostContract;

import rx.Subscriber;

public class GetFullUsernameSubscriber extends Subscriber<String> {

    private final SubmitPostContract.View view;

    public GetFullUsernameSubscriber(SubmitPostContract.View view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        //Do nothing
    }

    /**
     * An error never reaches the view and is not logged.
     */
    @Override
    public void onError(Throwable e) {
        //Do nothing
    }

    @Override
    public void onNext(String fullUsername) {
        this.view.showProfileFullname(fullUsername);
    }
}
