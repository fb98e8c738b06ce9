/*
 * Presents an RxJava 1.x Observable as the library's Flowable. The callback form subscribes with
 * three RxJava 1.x actions and wraps the returned rx.Subscription. The Subscriber forms build an
 * rx.Subscriber that forwards every signal; because it is itself an rx.Subscription, it is also
 * wrapped and passed to the library subscriber's onSubscribe. subscribe returns nothing, while
 * subscribeWith returns that same wrapped Subscription so the caller can cancel from outside.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.functions.Action;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.publishers.Flowable;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;
import com.pelviria.reactive.utils.Utils;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

public class Rx1FlowableImpl<T> implements Flowable<T> {

    /**
     * The wrapped source; every subscribe call subscribes to it anew rather than sharing one
     * upstream subscription.
     */
    private final Observable<T> observable;

    public Rx1FlowableImpl(final Observable<T> flowable) {
        this.observable = flowable;
    }

    @Override
    public Subscription subscribe(final Func<T> onNext, final Func<Throwable> onError, final Action onCompleted) {
        Utils.requireNonNull(onNext);
        Utils.requireNonNull(onError);
        Utils.requireNonNull(onCompleted);
        // The actions are passed in RxJava 1.x order (item, error, completion), matching this
        // method's own parameter order. The rx.Subscription returned by subscribe is wrapped
        // rather than exposed.
        return ReactiveStreamConverter.fromRx1Subscription(observable.subscribe(new Action1<T>() {
            @Override
            public void call(T o) {
                onNext.call(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onError.call(e);
            }
        }, new Action0() {
            @Override
            public void call() {
                onCompleted.call();
            }
        }));
    }

    @Override
    public void subscribe(final Subscriber<? super T> subscriber) {
        Utils.requireNonNull(subscriber);
        // onSubscribe is delivered before observable.subscribe is called. Even a synchronous source
        // therefore emits its items and terminal event only after the subscriber has its
        // Subscription.
        final rx.Subscriber<T> rxSubscriber = new rx.Subscriber<T>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(T o) {
                subscriber.onNext(o);
            }
        };
        // Wrapping the rx.Subscriber itself means unsubscribe or cancel on the handed-over
        // Subscription unsubscribes exactly this subscription.
        subscriber.onSubscribe(ReactiveStreamConverter.fromRx1Subscription(rxSubscriber));
        observable.subscribe(rxSubscriber);
    }

    @Override
    public Subscription subscribeWith(final Subscriber<? super T> subscriber) {
        Utils.requireNonNull(subscriber);
        final rx.Subscriber<T> rxSubscriber = new rx.Subscriber<T>() {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(T o) {
                subscriber.onNext(o);
            }
        };
        // The same wrapper object is passed to onSubscribe and returned, so both refer to one
        // RxJava 1.x subscription.
        Subscription subscription = ReactiveStreamConverter.fromRx1Subscription(rxSubscriber);
        // Called before subscribing, so even with a synchronous source this comes before any
        // onNext, onCompleted or onError.
        subscriber.onSubscribe(subscription);
        observable.subscribe(rxSubscriber);
        return subscription;
    }
}
