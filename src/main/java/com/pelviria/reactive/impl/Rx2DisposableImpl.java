/*
 * Wraps an RxJava 2.x Disposable as the library's Subscription. unsubscribe and cancel both
 * dispose it, isUnsubscribed reports isDisposed, and getDisposable exposes the Disposable to this
 * package.
 */
package com.pelviria.reactive.impl;

import com.pelviria.reactive.subscriptions.Subscription;

import io.reactivex.disposables.Disposable;

public class Rx2DisposableImpl implements Subscription {

    private Disposable disposable;

    public Rx2DisposableImpl(final Disposable disposable) {
        this.disposable = disposable;
    }

    @Override
    public boolean isUnsubscribed() {
        return disposable.isDisposed();
    }

    @Override
    public void unsubscribe() {
        disposable.dispose();
    }

    @Override
    public void cancel() {
        disposable.dispose();
    }

    Disposable getDisposable(){
        return disposable;
    }

    /**
     * A Disposable offers no demand signalling, so the requested amount is ignored.
     */
    @Override
    public void request(long l) {
    }

}
