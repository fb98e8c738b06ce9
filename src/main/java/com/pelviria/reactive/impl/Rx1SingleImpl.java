/*
 * Presents an RxJava 1.x Single as the library's Single in four ways: through a library
 * Subscriber, with or without a returned handle; through success and error callbacks; and through
 * a library SingleSubscriber. The Subscriber paths receive the single value as onNext followed by
 * onCompleted. The callback and SingleSubscriber paths get onSuccess or onError instead. Each
 * handle is an RxJava 1.x subscription wrapped by ReactiveStreamConverter.fromRx1Subscription.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.publishers.Single;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;
import com.pelviria.reactive.utils.Utils;

import rx.functions.Action1;

public class Rx1SingleImpl<T> implements Single<T> {

    private rx.Single<T> single;

    public Rx1SingleImpl(final rx.Single<T> single) {
        this.single = single;
    }

    @Override
    public void subscribe(final Subscriber<? super T> subscriber) {
        Utils.requireNonNull(subscriber);
        // Unlike subscribeWith, this path calls no onSubscribe and returns nothing; the anonymous
        // rx.Subscriber is not exposed to the caller.
        single.subscribe(new rx.Subscriber<T>() {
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
        });
    }

    @Override
    public Subscription subscribeWith(final Subscriber<? super T> subscriber) {
        Utils.requireNonNull(subscriber);
        // onSubscribe comes before subscribing, so even a synchronous Single delivers its value and
        // completion after it.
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
        // The rx.Subscriber doubles as its own subscription, so this wrapper cancels exactly the
        // subscription made on the next lines.
        Subscription subscription = ReactiveStreamConverter.fromRx1Subscription(rxSubscriber);
        subscriber.onSubscribe(subscription);
        single.subscribe(rxSubscriber);
        return subscription;
    }


    @Override
    public Subscription subscribe(final Func<T> onSuccess, final Func<Throwable> onError) {
        Utils.requireNonNull(onSuccess);
        Utils.requireNonNull(onError);
        // rx.Single takes success and then error, matching the parameter order here, and the
        // rx.Subscription it returns is wrapped for the caller.
        return ReactiveStreamConverter.fromRx1Subscription(single.subscribe(new Action1<T>() {
            @Override
            public void call(T o) {
                onSuccess.call(o);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable e) {
                onError.call(e);
            }
        }));
    }

    @Override
    public Subscription subscribe(final SingleSubscriber<T> subscriber){
        Utils.requireNonNull(subscriber);
        // An rx.SingleSubscriber is itself an rx.Subscription, which lets it be wrapped and handed
        // to onSubscribe before the source is subscribed.
        final rx.SingleSubscriber<T> rxSubscriber = new rx.SingleSubscriber<T>() {
            @Override
            public void onSuccess(T o) {
                subscriber.onSuccess(o);
            }
            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }
        };
        Subscription subscription = ReactiveStreamConverter.fromRx1Subscription(rxSubscriber);
        // Called before subscribing, so even a synchronous Single signals only after this.
        subscriber.onSubscribe(subscription);
        single.subscribe(rxSubscriber);
        return subscription;
    }

}
