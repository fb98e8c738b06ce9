/*
 * Test helper for the single-value contract that stores the last success value, error and
 * Subscription it received, with flags recording which callbacks ran. Callbacks and assertions are
 * synchronized on the instance, so events from another thread are seen by later checks; the
 * getters are not synchronized.
 */
package com.pelviria.reactive.subscribers;

import com.pelviria.reactive.subscriptions.Subscription;

public class TestSingleSubscriber<T> implements SingleSubscriber<T> {

    private T onSuccessValue;

    private Throwable onErrorException;

    private Subscription subscription;

    /**
     * Flags are kept apart from the values so a null value or null error still counts as a call.
     */
    private boolean onErrorCalled;

    private boolean onSuccessCalled;



    @Override
    public synchronized void onSuccess(T value) {
        onSuccessCalled = true;
        this.onSuccessValue = value;
    }

    @Override
    public synchronized void onError(Throwable error) {
        onErrorCalled = true;
        this.onErrorException = error;
    }

    @Override
    public synchronized void onSubscribe(Subscription subscription) {
        this.subscription = subscription;
    }

    /**
     * Needs onSubscribe to have run first; before that subscription is null and this throws
     * NullPointerException, not AssertionError.
     */
    public synchronized void assertSubscribed() {

        if (subscription.isUnsubscribed()) {
            throw new AssertionError("Subscription is not subscribed");
        }
    }

    public synchronized void assertUnsubscribed() {

        if (!subscription.isUnsubscribed()) {
            throw new AssertionError("Subscription still subscribed");
        }
    }

    public Subscription getSubscription() {
        return subscription;
    }

    public  T getOnSuccessValue() {
        return onSuccessValue;
    }

    public  Throwable getOnErrorException() {
        return onErrorException;
    }

    public synchronized void assertSuccess() {
        if (!onSuccessCalled) {
            throw new AssertionError("OnSuccess has not been called");
        }
    }

    public synchronized void assertError() {
        if (!onErrorCalled) {
            throw new AssertionError("OnError has not been called");
        }
    }
}
