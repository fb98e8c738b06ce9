/*
 * Adapts an RxJava 2 Single to the library's Single interface, supporting both the general
 * Subscriber and the single-value callbacks. For a Subscriber, the one success value becomes
 * onNext then onCompleted, so Single sources fit the same Subscriber as streams. Unlike the
 * Observable and Flowable adapters, subscribeWith and the SingleSubscriber form call onSubscribe
 * only after RxJava's subscribe has returned.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.publishers.Single;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;
import com.pelviria.reactive.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class Rx2SingleImpl<T> implements Single<T> {

    /**
     * Each subscribe call below subscribes to this Single anew.
     */
    private final io.reactivex.Single<T> rxSingle;

    public Rx2SingleImpl(io.reactivex.Single<T> single) {
        this.rxSingle = single;
    }

    /**
     * The Disposable from rxSingle.subscribe is not kept and onSubscribe is never called on this
     * path.
     */
    @Override
    public void subscribe(final Subscriber<? super T> subscriber) {

        Utils.requireNonNull(subscriber);

        // Success is delivered as a single onNext followed by onCompleted.
        rxSingle.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                subscriber.onNext(t);
                subscriber.onCompleted();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                subscriber.onError(error);
            }
        });
    }

    @Override
    public Subscription subscribeWith(final Subscriber<? super T> subscriber) {

        Utils.requireNonNull(subscriber);

        Disposable disposable = rxSingle.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                subscriber.onNext(t);
                subscriber.onCompleted();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                subscriber.onError(error);
            }
        });

        // onSubscribe runs after subscribe returns, so a Single that succeeds synchronously, such
        // as one built from a ready value, has already delivered onNext and onCompleted by the
        // time the subscriber sees its Subscription.
        Subscription subscription = ReactiveStreamConverter.fromRx2Disposable(disposable);
        subscriber.onSubscribe(subscription);
        return subscription;
    }

    @Override
    public Subscription subscribe(final Func<T> onSuccess, final Func<Throwable> onError) {

        Utils.requireNonNull(onSuccess);
        Utils.requireNonNull(onError);

        Disposable disposable = rxSingle.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                // onSuccess receives the value directly, with no separate completion call.
                onSuccess.call(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                onError.call(error);
            }
        });

        return ReactiveStreamConverter.fromRx2Disposable(disposable);
    }

    @Override
    public Subscription subscribe(final SingleSubscriber<T> subscriber) {

        Utils.requireNonNull(subscriber);

        Disposable disposable = rxSingle.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                subscriber.onSuccess(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                subscriber.onError(error);
            }
        });

        // Same ordering as subscribeWith: for a synchronous Single, onSuccess or onError has
        // already run before onSubscribe gives the subscriber this Subscription.
        Subscription subscription = ReactiveStreamConverter.fromRx2Disposable(disposable);
        subscriber.onSubscribe(subscription);
        return subscription;
    }
}
