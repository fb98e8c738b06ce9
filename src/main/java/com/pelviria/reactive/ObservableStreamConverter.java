/*
 * Bridges the library's own Observable into an RxJava 1.x Observable. Each RxJava 1.x subscription
 * subscribes a fresh library Subscriber to the source and relays its signals to the rx.Subscriber.
 * Items are dropped once that rx.Subscriber reports itself unsubscribed, while completion and
 * errors are passed on without that check.
 */
package com.pelviria.reactive;

import com.pelviria.reactive.subscriptions.Subscription;

import rx.Observable;
import rx.Subscriber;

public class ObservableStreamConverter {
    public static <T> Observable toObservable(final com.pelviria.reactive.publishers.Observable<T> observable) {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(final Subscriber subscriber) {
                observable.subscribe(new com.pelviria.reactive.subscribers.Subscriber<T>() {
                    @Override
                    public void onNext(T o) {
                        // Checked per item, so items arriving after the RxJava 1.x side
                        // unsubscribes are discarded rather than delivered.
                        if(!subscriber.isUnsubscribed()) {
                            subscriber.onNext(o);
                        }
                    }

                    @Override
                    public void onCompleted() {
                        subscriber.onCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        subscriber.onError(e);
                    }


                    @Override
                    public void onSubscribe(Subscription subscription) {
                        // The Subscription handed over by the source is ignored; nothing here
                        // keeps or cancels it.
                        return;
                    }
                });
            }
        });
    }
}
