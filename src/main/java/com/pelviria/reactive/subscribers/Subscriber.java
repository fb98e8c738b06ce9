/*
 * Receiver for a stream of values ended by onError or onCompleted, plus its Subscription.
 */
package com.pelviria.reactive.subscribers;

import com.pelviria.reactive.subscriptions.Subscription;

public interface Subscriber<T> {

    void onNext(T value);

    void onError(Throwable error);

    void onCompleted();

    void onSubscribe(Subscription subscription);
}
