/*
 * Wraps the Facebook SDK's access-token tracking as a Flowable of token strings. On subscription
 * an AccessTokenTracker starts and the current token is emitted at once, or an empty string when
 * there is none. Every later token change is also emitted. The running tracker is kept in a
 * ReferenceHolder on the instance, so the doFinally action attached in createFlowable can stop it
 * when the stream is cancelled or ends. Subscription work runs on a new thread, and values are
 * delivered on the Android main thread.
 */
package com.pelviria.library.facebook;

import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.pelviria.domain.utils.ReferenceHolder;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Subscriber;

public class FacebookTokenFlowable extends Flowable<String> {

    /**
     * Shared by subscribeActual, which stores the running tracker, and the finally action, which
     * stops the tracker and clears this holder.
     */
    private ReferenceHolder<AccessTokenTracker> accessTokenTrackerReferenceHolder = new ReferenceHolder<>();

    private FacebookTokenFlowable() {

    }

    static Flowable<String> createFlowable() {
        FacebookTokenFlowable flowable = new FacebookTokenFlowable();
        return flowable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(createFinallyAction(flowable.accessTokenTrackerReferenceHolder));
    }

    @Override
    protected void subscribeActual(Subscriber<? super String> subscriber) {
        AccessTokenTracker accessTokenTracker = createAccessTokenTracker(subscriber);
        accessTokenTracker.startTracking();

        accessTokenTrackerReferenceHolder.setObjectReference(accessTokenTracker);

        if (AccessToken.getCurrentAccessToken() != null) {
            subscriber.onNext(AccessToken.getCurrentAccessToken().getToken());
        } else {
            //just sending the empty token
            subscriber.onNext("");
        }

    }

    private static AccessTokenTracker createAccessTokenTracker(final Subscriber<? super String> subscriber) {
        return new AccessTokenTracker() {
            @Override
            protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
                // A present new token is emitted as it is. A change from a present token to null
                // emits "UNSYNC", and a change from null to null emits an empty string.
                if (currentAccessToken != null) {
                    subscriber.onNext(currentAccessToken.getToken());
                } else if (oldAccessToken != null) {
                    subscriber.onNext("UNSYNC");
                } else {
                    subscriber.onNext("");
                }
            }
        };
    }

    private static Action createFinallyAction(final ReferenceHolder<AccessTokenTracker> accessTokenTrackerReferenceHolder) {
        return new Action() {
            @Override
            public void run() throws Exception {
                AccessTokenTracker accessTokenTracker = accessTokenTrackerReferenceHolder.getObjectReference();
                if (accessTokenTracker != null) {
                    accessTokenTracker.stopTracking();
                }

                accessTokenTrackerReferenceHolder.setObjectReference(null);
            }
        };
    }
}
