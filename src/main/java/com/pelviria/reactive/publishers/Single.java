/*
 * Publisher for one value or an error; adds a success/error function form and a SingleSubscriber
 * form, both returning a Subscription.
 */
package com.pelviria.reactive.publishers;

import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public interface Single<T> extends Publisher<T> {

    Subscription subscribe(Func<T> onSuccess, Func<Throwable> onError);

    Subscription subscribe(SingleSubscriber<T> subscriber);

}
