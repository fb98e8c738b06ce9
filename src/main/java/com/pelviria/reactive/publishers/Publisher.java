/*
 * Base contract: subscribe only delivers events, while subscribeWith also returns a Subscription
 * for the caller.
 */
package com.pelviria.reactive.publishers;

import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public interface Publisher<T> {

    void subscribe(Subscriber<? super T> subscriber);

    Subscription subscribeWith(Subscriber<? super T> subscriber);
}
