/*
 * Presents an RxJava 1.x Observable as the library's Observable in three ways: plain callbacks, a
 * library Subscriber, and subscribeWith, which also returns the Subscription. The Subscriber-based
 * paths create an rx.Subscriber that forwards each signal unchanged. That rx.Subscriber's own
 * subscription, wrapped by ReactiveStreamConverter.fromRx1Subscription, is what the library
 * subscriber receives.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.functions.Action;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.publishers.Observable;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;
import com.pelviria.reactive.utils.Utils;

import rx.functions.Action0;
import rx.functions.Action1;

public class Rx1ObservableImpl<T> implements Observable<T> {

    private final rx.Observable<T> observable;

    public Rx1ObservableImpl(final rx.Observable<T> observable) {
        this.observable = observable;
    }

    @Override
    public Subscription subscribe(final Func<T> onNext, final Func<Throwable> onError, final Action onCompleted) {
        Utils.requireNonNull(onNext);
        Utils.requireNonNull(onError);
        Utils.requireNonNull(onCompleted);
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
        // The Subscription reaches onSubscribe before observable.subscribe is called, so even a
        // synchronous source delivers its items and terminal event after it.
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
        // This wrapped handle is the caller's only means of cancelling, since this overload
        // returns nothing.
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
        // One wrapper serves both onSubscribe and the return value, so cancelling either one acts
        // on the same rxSubscriber.
        Subscription subscription = ReactiveStreamConverter.fromRx1Subscription(rxSubscriber);
        // Called before subscribing, so even with a synchronous source this comes before any
        // event.
        subscriber.onSubscribe(subscription);
        observable.subscribe(rxSubscriber);
        return subscription;
    }
}
