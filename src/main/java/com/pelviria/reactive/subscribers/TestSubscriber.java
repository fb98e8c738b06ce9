/*
 * Test helper for streams that adds recorded onNext values and the Subscription to the completion
 * and error tracking it inherits.
 */
package com.pelviria.reactive.subscribers;

import com.pelviria.reactive.subscriptions.Subscription;

import java.util.ArrayList;
import java.util.List;

public class TestSubscriber<T> extends TestCompletableSubscriber implements Subscriber<T> {

    private ArrayList<T> values = new ArrayList<T>();

    private boolean isSubscribed;

    private Subscription subscription;

    public TestSubscriber() {
    }

    @Override
    public void onNext(T value) {
        this.values.add(value);
    }

    @Override
    public void onSubscribe(Subscription subscription) {
        this.isSubscribed = true;
        this.subscription = subscription;
    }

    public void assertValueCount(int valueCount) {
        if (values.size() != valueCount) {
            throw new AssertionError("Number of onNext events differ; expected: " + valueCount + ", actual: " + values.size());
        }
    }

    /**
     * Checks membership with equals anywhere in the list, not position or order; for example
     * values [1, 2] pass assertValue(2).
     */
    public void assertValue(T value) {

        if(!values.contains(value)) {
            throw new AssertionError("Value " + value + " not found in emitted items list");
        }
    }

    /**
     * Among the Rx2 adapters, only subscribeWith calls onSubscribe on a Subscriber, so this fails
     * after the plain subscribe; the flag is never reset.
     */
    public void assertSubscribed() {
        if (!isSubscribed) {
            throw new AssertionError("Subscribed is not subscribed");
        }
    }

    public List<T> getOnNextEvents() {
        return values;
    }

    public Subscription getSubscription() {
        return subscription;
    }
}
