package com.pelviria.meseemsapp.modules.social.submitpost.subscribers;

import com.pelviria.meseemsapp.modules.social.submitpost.SubmitPostContract;

import rx.Subscriber;

/**
 * @brief Use this subscriber when your only intereseted in retreiving the facebook profile picture url
 */
public class GetFacebookProfilePictureSubscriber extends Subscriber<String> {

    private final SubmitPostContract.View view;

    public GetFacebookProfilePictureSubscriber(SubmitPostContract.View view) {
        this.view = view;
    }

    /**
     * Nothing is needed on completion. The picture only comes through onNext.
     */
    @Override public void onCompleted() {

    }

    /**
     * A failed lookup still reaches the view as a null URL, so showProfilePicture must accept
     * null.
     */
    @Override public void onError(Throwable e) {
        this.view.showProfilePicture(null);
    }

    @Override public void onNext(String pictureUrl) {
        this.view.showProfilePicture(pictureUrl);
    }
}
