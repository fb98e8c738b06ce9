/*
 * Adapts an RxJava 2.x Completable to the library's Completable. Each subscribe form checks its
 * arguments with Utils.requireNonNull. It then subscribes the source with an RxJava 2.x Action for
 * completion and a Consumer for errors. The returned Disposable is wrapped as a library
 * Subscription through ReactiveStreamConverter.fromRx2Disposable.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.functions.Action;
import com.pelviria.reactive.functions.Func;
import com.pelviria.reactive.publishers.Completable;
import com.pelviria.reactive.subscribers.CompletableSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;
import com.pelviria.reactive.utils.Utils;

import io.reactivex.functions.Consumer;

public class Rx2CompletableImpl implements Completable {

    private final io.reactivex.Completable completable;

    public Rx2CompletableImpl(final io.reactivex.Completable completable) {
        this.completable = completable;
    }

    @Override
    public Subscription subscribe(final Func<Throwable> onError, final Action onCompleted) {
        Utils.requireNonNull(onError);
        Utils.requireNonNull(onCompleted);
        // RxJava 2.x expects completion first and error second, so the arguments are swapped
        // relative to this method's signature; both RxJava 2.x functional interfaces declare
        // checked exceptions.
        return ReactiveStreamConverter.fromRx2Disposable(completable.subscribe(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                onCompleted.call();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                onError.call(e);
            }
        }));
    }

    @Override
    public Subscription subscribe(final CompletableSubscriber completableSubscriber) {
        Utils.requireNonNull(completableSubscriber);
        // Here the CompletableSubscriber receives only completion or error, not onSubscribe;
        // cancelling goes through the returned Subscription.
        return ReactiveStreamConverter.fromRx2Disposable(completable.subscribe(new io.reactivex.functions.Action() {
            @Override
            public void run() throws Exception {
                completableSubscriber.onCompleted();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                completableSubscriber.onError(e);
            }
        }));
    }
}
