package com.pelviria.reactive.impl;

import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Adapts an RxJava 1.x Subscriber to this library's Subscriber. Values and terminal events are
 * passed on as they come. The Subscription given to onSubscribe is tied to the RxJava subscriber,
 * so unsubscribing that subscriber also unsubscribes the source.
 */
public class Rx1SubscriberImpl<T> implements Subscriber<T> {

    private final rx.Subscriber<T> subscriber;

    public Rx1SubscriberImpl(final rx.Subscriber<T> subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onNext(T value) {
        subscriber.onNext(value);
    }

    @Override
    public void onError(Throwable error) {
        subscriber.onError(error);
    }

    @Override
    public void onCompleted() {
        subscriber.onCompleted();
    }

    @Override
    public void onSubscribe(final Subscription subscription) {
        subscriber.add(Subscriptions.create(new Action0() {
            @Override
            public void call() {
                subscription.unsubscribe();
            }
        }));
    }
}
