/*
 * Same shape as the Flowable contract: Publisher plus a subscribe taking item, error and
 * completion functions.
 */
package com.pelviria.reactive.publishers;

import com.pelviria.reactive.functions.Action;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.subscriptions.Subscription;

public interface Observable<T> extends Publisher<T> {

    Subscription subscribe(Func<T> onNext, Func<Throwable> onError, Action onCompleted);
}
