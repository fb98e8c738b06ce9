/*
 * Contract for a source that only completes or fails, offered through callback functions or a
 * CompletableSubscriber; each form returns a Subscription.
 */
package com.pelviria.reactive.publishers;

import com.pelviria.reactive.functions.Action;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.subscribers.CompletableSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public interface Completable {

    Subscription subscribe(Func<Throwable> onError, Action onCompleted);

    Subscription subscribe(CompletableSubscriber subscriber);
}
