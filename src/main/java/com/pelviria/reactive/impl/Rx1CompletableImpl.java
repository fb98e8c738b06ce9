/*
 * Adapts an RxJava 1.x Completable to the library's Completable. Both subscribe forms check their
 * arguments with Utils.requireNonNull. They then subscribe the source with an Action0 for
 * completion and an Action1 for errors. The resulting rx.Subscription is returned, wrapped as a
 * library Subscription through ReactiveStreamConverter.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.functions.Action;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.publishers.Completable;
import com.pelviria.reactive.subscribers.CompletableSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;
import com.pelviria.reactive.utils.Utils;

import rx.functions.Action0;
import rx.functions.Action1;

public class Rx1CompletableImpl implements Completable {

    private final rx.Completable completable;

    public Rx1CompletableImpl(rx.Completable completable){
        this.completable = completable;
    }

    @Override
    public Subscription subscribe(final Func<Throwable> onError, final Action onCompleted) {
        Utils.requireNonNull(onError);
        Utils.requireNonNull(onCompleted);
        // rx.Completable takes the completion callback first and the error callback second, the
        // reverse of this method's parameter order.
        return ReactiveStreamConverter.fromRx1Subscription(completable.subscribe(new Action0() {
            @Override
            public void call() {
                onCompleted.call();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onError.call(e);
            }
        }));
    }

    @Override
    public Subscription subscribe(final CompletableSubscriber subscriber) {
        Utils.requireNonNull(subscriber);
        // These callbacks call the CompletableSubscriber's own onCompleted and onError; it
        // receives no onSubscribe call and is cancelled only through the returned Subscription.
        return ReactiveStreamConverter.fromRx1Subscription(completable.subscribe(new Action0() {
            @Override
            public void call() {
                subscriber.onCompleted();
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                subscriber.onError(throwable);
            }
        }));
    }
}
