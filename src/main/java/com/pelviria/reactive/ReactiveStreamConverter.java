package com.pelviria.reactive;

import com.pelviria.reactive.impl.Rx1CompletableImpl;
import com.pelviria.reactive.impl.Rx1FlowableImpl;
import com.pelviria.reactive.impl.Rx1ObservableImpl;
import com.pelviria.reactive.impl.Rx1SingleImpl;
import com.pelviria.reactive.impl.Rx1SubscriberImpl;
import com.pelviria.reactive.impl.Rx1SubscriptionImpl;
import com.pelviria.reactive.impl.Rx2CompletableImpl;
import com.pelviria.reactive.impl.Rx2DisposableImpl;
import com.pelviria.reactive.impl.Rx2FlowableImpl;
import com.pelviria.reactive.impl.Rx2ObservableImpl;
import com.pelviria.reactive.impl.Rx2SingleImpl;
import com.pelviria.reactive.publishers.Completable;
import com.pelviria.reactive.publishers.Flowable;
import com.pelviria.reactive.publishers.Observable;
import com.pelviria.reactive.publishers.Single;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import io.reactivex.disposables.Disposable;

/**
 * Static factories that wrap RxJava 1.x and 2.x types behind this library's interfaces. Each call
 * builds a new wrapper. No null check is made here.
 */
public class ReactiveStreamConverter {

    /**
     * Converts observable from RxJava 1.x to standard Observable
     *
     * @param observable a observable from RxJava 1.x
     * @param <T>
     * @return new standard Observable
     */
    public static <T> Observable<T> fromRx1Observable(final rx.Observable<T> observable) {
        // Wrapping is lazy. Nothing subscribes to the RxJava source until the returned Observable
        // is subscribed, and each subscribe starts a separate RxJava subscription.
        return new Rx1ObservableImpl<T>(observable);
    }

    /**
     * Converts observable from RxJava 2.x to standard Observable
     *
     * @param observable a observable from RxJava 2.x
     * @param <T>
     * @return new standard Observable
     */
    public static <T> Observable<T> fromRx2Observable(final io.reactivex.Observable<T> observable) {
        return new Rx2ObservableImpl<T>(observable);
    }

    /**
     * Converts Completable from RxJava 1.x to standard Completable
     *
     * @param completable a completable from RxJava 1.x
     * @return converted Completable
     */
    public static Completable fromRx1Completable(final rx.Completable completable) {
        // Lazy like the Observable wrapper. The source Completable runs once per subscribe call on
        // the result.
        return new Rx1CompletableImpl(completable);
    }

    /**
     * Converts Completable from RxJava 2.x to standard Completable
     *
     * @param completable a completable from RxJava 2.x
     * @return converted Completable
     */
    public static Completable fromRx2Completable(final io.reactivex.Completable completable) {
        return new Rx2CompletableImpl(completable);
    }

    /**
     * Converts an observable from RxJava 1.x to Flowable standard observable
     *
     * @param observable observable from RxJava 1.x
     * @return
     * @param <T>
     */
    public static <T> Flowable<T> fromRx1Flowable(final rx.Observable<T> observable) {
        // RxJava 1.x has no separate Flowable type, so a 1.x Observable backs it. Subscriptions it
        // returns ignore request(), so demand does not reach the source.
        return new Rx1FlowableImpl<T>(observable);
    }

    /**
     * Converts an flowable from RxJava 2.x to Flowable standard observable
     *
     * @param flowable flowable from RxJava 2.x
     * @return
     * @param <T>
     */
    public static <T> Flowable<T> fromRx2Flowable(final io.reactivex.Flowable<T> flowable) {
        return new Rx2FlowableImpl<T>(flowable);
    }

    /**
     * Converts a single from RxJava 2.x to standard single
     *
     * @param single single from RxJava 2.x
     * @param <T>
     * @return new single
     */
    public static <T> Single<T> fromRx2Single(final io.reactivex.Single<T> single) {
        return new Rx2SingleImpl<T>(single);
    }

    /**
     * Converts a single from RxJava 1.x to standard single
     *
     * @param single single from RxJava 1.x
     * @param <T>
     * @return new single
     */
    public static <T> Single<T> fromRx1Single(final rx.Single<T> single) {
        return new Rx1SingleImpl<T>(single);
    }

    /**
     * Converts a subscriber from RxJava 1.x into standard subscriber
     *
     * @param subscriber subscriber in compatible state from RxJava 1.x
     * @param <T> type of the subscriber
     * @return subscriber in compatible state from RxJava 1.x
     */
    public static <T> Subscriber<T> fromRx1Subscriber(final rx.Subscriber<T> subscriber) {
        return new Rx1SubscriberImpl<T>(subscriber);
    }

    /**
     * Converts a Disposable subscription from RxJava 2.x into standard subscription
     *
     * @param disposable disposable from RxJava 2.x
     * @return standard subscription
     */
    public static Subscription fromRx2Disposable(final Disposable disposable) {
        // Both unsubscribe and cancel on the result dispose the wrapped Disposable, and
        // isUnsubscribed reports isDisposed.
        return new Rx2DisposableImpl(disposable);
    }

    /**
     * Converts a Subscription from RxJava 1.x into standard subscription
     *
     * @param subscription subscription from RxJava 1.x
     * @return standard subscription
     */
    public static Subscription fromRx1Subscription(final rx.Subscription subscription) {
        // Both unsubscribe and cancel call the wrapped unsubscribe. request() has no effect
        // because an RxJava 1.x Subscription carries no demand.
        return new Rx1SubscriptionImpl(subscription);

    }

}
