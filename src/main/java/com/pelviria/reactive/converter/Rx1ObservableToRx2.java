/*
 * Adapts an RxJava 1.x Observable into an RxJava 2.x Observable. For each Observer,
 * subscribeActual builds one ObservableSubscriber that is both the RxJava 1.x Subscriber fed by
 * the source and the Disposable given to the Observer, so disposing it unsubscribes from the
 * source. A per-subscriber flag lets at most one terminal event through, and a null item is turned
 * into an error because RxJava 2.x rejects nulls.
 */
package com.pelviria.reactive.converter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;

import rx.Subscriber;

public class Rx1ObservableToRx2<T> extends Observable<T> {
    private rx.Observable<T> observableSource;

    public Rx1ObservableToRx2(rx.Observable<T> observableSource) {
        this.observableSource = observableSource;
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        ObservableSubscriber<T> subscriber = new ObservableSubscriber<T>(observer);
        // Handed to the observer before the source is subscribed, so the observer can dispose even
        // while a synchronous source is emitting.
        observer.onSubscribe(subscriber);
        // unsafeSubscribe adds no SafeSubscriber wrapper, which is why ObservableSubscriber guards
        // its own terminal state.
        observableSource.unsafeSubscribe(subscriber);
    }

    static final class ObservableSubscriber<T> extends Subscriber<T> implements Disposable {
        final Observer<? super T> observer;
        boolean isStreamCompleted;

        public ObservableSubscriber(Observer<? super T> observer){
            this.observer = observer;
        }

        @Override
        public void onCompleted() {
            if(isStreamCompleted){
                return;
            }
            isStreamCompleted = true;
            observer.onComplete();
            unsubscribe();
        }

        @Override
        public void onError(Throwable e) {
            if(isStreamCompleted){
                // A second terminal error cannot reach the observer, so it goes to the global
                // RxJavaPlugins error handler instead of being lost.
                RxJavaPlugins.onError(e);
                return;
            }
            isStreamCompleted = true;
            observer.onError(e);
            unsubscribe();
        }

        @Override
        public void onNext(T o) {
            if(isStreamCompleted){
                return;
            }
            if(o == null){
                // Upstream is cut first so no more items arrive, then onError sets the flag and
                // ends the observer with the error.
                unsubscribe();
                onError(new NullPointerException("Null values isn't accepted as a stream element in RxJava 2.x."));
            } else{
                observer.onNext(o);
            }
        }

        @Override
        public void dispose() {
            unsubscribe();
        }

        @Override
        public boolean isDisposed() {
            return isUnsubscribed();
        }
    }
}
