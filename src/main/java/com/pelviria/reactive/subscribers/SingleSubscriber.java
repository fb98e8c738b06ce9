/*
 * Receiver for one success value or an error, plus the Subscription for the call.
 */
package com.pelviria.reactive.subscribers;

import com.pelviria.reactive.subscriptions.Subscription;

public interface SingleSubscriber<T> {

    void onSuccess(T value);

    void onError(Throwable error);

    void onSubscribe(Subscription subscription);
}
