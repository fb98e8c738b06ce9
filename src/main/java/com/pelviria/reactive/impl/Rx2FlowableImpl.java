/*
 * Adapts an RxJava 2 Flowable to the library's Flowable interface by wrapping it and forwarding
 * each RxJava callback to the caller's Subscriber or functions. The three subscribe paths differ
 * in what the caller gets back: the void form keeps no handle, subscribeWith both reports and
 * returns a Subscription built from the RxJava Disposable, and the function form returns one.
 * Every path maps RxJava's onComplete to onCompleted and passes items and errors through
 * unchanged.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.publishers.Flowable;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;
import com.pelviria.reactive.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class Rx2FlowableImpl<T> implements Flowable<T> {

    /**
     * The wrapped source; every subscribe call below starts a new RxJava subscription on it.
     */
    private final io.reactivex.Flowable<T> flowable;

    public Rx2FlowableImpl(io.reactivex.Flowable<T> flowable) {

        this.flowable = flowable;
    }

    /**
     * Subscribes with RxJava's lambda form, but the Disposable it returns is not kept and
     * subscriber.onSubscribe is not called on this path, so the caller gets no Subscription to
     * cancel with.
     */
    @Override
    public void subscribe(Subscriber<? super T> subscriber) {

        Utils.requireNonNull(subscriber);

        flowable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                subscriber.onNext(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                subscriber.onError(error);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                subscriber.onCompleted();
            }
        });
    }

    /**
     * onSubscribe gets the subscription's Disposable before any item, even from a synchronous
     * source. The Observable view requests items without bound, like the lambda form.
     */
    @Override
    public Subscription subscribeWith(Subscriber<? super T> subscriber) {

        Utils.requireNonNull(subscriber);

        // The Disposable handed to onSubscribe by the last Consumer and the one returned here are
        // converted by separate fromRx2Disposable calls.
        Disposable disposable = flowable.toObservable().subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                subscriber.onNext(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                subscriber.onError(error);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                subscriber.onCompleted();
            }
        }, new Consumer<Disposable>() {
            @Override
            public void accept(Disposable d) throws Exception {
                subscriber.onSubscribe(ReactiveStreamConverter.fromRx2Disposable(d));
            }
        });

        // The caller gets a Subscription for the same RxJava subscription that onSubscribe
        // reported, for cancelling from outside the callbacks.
        return ReactiveStreamConverter.fromRx2Disposable(disposable);
    }

    @Override
    public Subscription subscribe(final Func<T> onNext, final Func<Throwable> onError,
            final com.pelviria.reactive.functions.Action onCompleted) {

        Utils.requireNonNull(onNext);
        Utils.requireNonNull(onError);
        Utils.requireNonNull(onCompleted);

        Disposable disposable = flowable.subscribe(new Consumer<T>() {
            @Override
            public void accept(T t) throws Exception {
                onNext.call(t);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) throws Exception {
                onError.call(error);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                onCompleted.call();
            }
        });

        return ReactiveStreamConverter.fromRx2Disposable(disposable);
    }
}
