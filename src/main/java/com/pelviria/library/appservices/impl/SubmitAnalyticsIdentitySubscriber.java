package com.pelviria.library.appservices.impl;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

/**
 * Ends one analytics identity submission. The submission updates the identity itself, so nothing
 * is left to do with its values; a failure is only logged, and the next wake-up submits again.
 */
class SubmitAnalyticsIdentitySubscriber implements Subscriber<Void> {

    @Override
    public void onNext(Void value) {
    }

    @Override
    public void onError(Throwable error) {
        ExceptionLogger.getInstance().logException(error);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onSubscribe(Subscription subscription) {
    }
}
