/*
 * Adapts an RxJava 2 Observable to the library's Observable interface, forwarding each RxJava
 * event to the caller's Subscriber or callback functions. Unlike the Flowable adapter, no
 * toObservable conversion is needed, so subscribeWith subscribes to the source directly. The void
 * subscribe keeps no handle, while subscribeWith and the function form return a Subscription built
 * from the RxJava Disposable; completion is renamed from onComplete to onCompleted on every path.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.publishers.Observable;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;
import com.pelviria.reactive.utils.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class Rx2ObservableImpl<T> implements Observable<T> {

    /**
     * Assigned only in the constructor; each subscribe call below starts a separate RxJava
     * subscription on it.
     */
    private io.reactivex.Observable<T> observable;

    public Rx2ObservableImpl(io.reactivex.Observable<T> observable) {
        this.observable = observable;
    }

    @Override
    public void subscribe(final Subscriber<? super T> subscriber) {

        Utils.requireNonNull(subscriber);

        observable.subscribe(new Observer<T>() {
            // The Disposable is dropped and subscriber.onSubscribe is not called, so a subscriber
            // on this path receives events but gets no Subscription and cannot dispose.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(T value) {
                subscriber.onNext(value);
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onComplete() {
                subscriber.onCompleted();
            }
        });
    }

    /**
     * onSubscribe gets the RxJava subscription's Disposable before any event, even from a
     * synchronous source.
     */
    @Override
    public Subscription subscribeWith(final Subscriber<? super T> subscriber) {

        Utils.requireNonNull(subscriber);

        // Same four-callback shape as the Flowable adapter's subscribeWith; the last Consumer is
        // RxJava's onSubscribe hook.
        Disposable disposable = observable.subscribe(new Consumer<T>() {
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

        // Returned alongside the one given to onSubscribe so callers can dispose without waiting
        // for a callback.
        return ReactiveStreamConverter.fromRx2Disposable(disposable);
    }

    @Override
    public Subscription subscribe(final Func<T> onNext, final Func<Throwable> onError,
            final com.pelviria.reactive.functions.Action onCompleted) {

        Utils.requireNonNull(onNext);
        Utils.requireNonNull(onError);
        Utils.requireNonNull(onCompleted);

        // Callbacks run on whatever thread the RxJava source emits on; no scheduling is added
        // here.
        Disposable disposable = observable.subscribe(new Consumer<T>() {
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
