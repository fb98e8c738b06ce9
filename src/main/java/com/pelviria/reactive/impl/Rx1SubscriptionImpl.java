/*
 * Wraps an RxJava 1.x Subscription as the library's Subscription. unsubscribe and cancel both call
 * the same unsubscribe, and getSubscription lets this package reach the wrapped object.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.subscriptions.Subscription;

public class Rx1SubscriptionImpl implements Subscription {

    private final rx.Subscription subscription;

    public Rx1SubscriptionImpl(final rx.Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public boolean isUnsubscribed() {
        return subscription.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        subscription.unsubscribe();
    }

    @Override
    public void cancel() {
        subscription.unsubscribe();
    }

    rx.Subscription getSubscription(){
        return subscription;
    }

    /**
     * Demand is not forwarded, because an rx.Subscription has no request method.
     */
    @Override
    public void request(long l) {
    }
}
