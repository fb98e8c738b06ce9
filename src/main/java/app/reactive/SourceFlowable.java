/*
 * Bridges an RxJava 1 source to an RxJava 2 Observer. Each subscription creates a
 * SourceSubscriber, hands it to the downstream as its Disposable, and only then subscribes it to
 * the source, so disposing it unsubscribes upstream. The wrapper forwards items and at most one
 * terminal event, and turns a null item into an error.
 */
package app.reactive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.plugins.RxJavaPlugins;
import rx.Subscriber;

public class SourceFlowable<T> extends Observable<T> {

    public SourceFlowable(rx.Observable<T> source) {
        this.source = source;
    }

    @Override
    public void subscribeActual(Observer<? super T> subscriber) {

        SourceSubscriber subscriberWrapper = new SourceSubscriber<>(subscriber);
        // onSubscribe must come before unsafeSubscribe so the observer already holds its
        // Disposable when the first item can arrive.
        subscriber.onSubscribe(subscriberWrapper);
        source.unsafeSubscribe(subscriberWrapper);

    }

    public final rx.Observable<T> source;

    public static final class SourceSubscriber<T> extends Subscriber<T> implements Disposable {

        public SourceSubscriber(Observer<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void onError(Throwable e) {

            if (done) {
                // Already terminated: hand the error to the global error handler.
                RxJavaPlugins.onError(e);
                return;
            }

            done = true;
            downstream.onError(e);
            unsubscribe();

        }

        @Override
        public void onCompleted() {

            if (done) {
                return;
            }

            done = true;
            downstream.onComplete();
            unsubscribe();

        }

        @Override
        public void onNext(T t) {

            if (done) {
                return;
            }

            // RxJava 2 forbids null items, so a null ends the stream: unsubscribing first stops
            // further upstream items, then onError sets done and notifies the downstream.
            if (t == null) {
                unsubscribe();
                onError(new NullPointerException("Null values isn't accepted as a stream element in RxJava 2.x."));
                return;
            }

            downstream.onNext(t);

        }

        @Override
        public void dispose() {
            unsubscribe();
        }

        @Override
        public boolean isDisposed() {
            return isUnsubscribed();
        }

        public final Observer<? super T> downstream;
        public boolean done;

    }

}
