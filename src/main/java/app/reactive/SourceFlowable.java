package app.reactive;

import hk.a_2;

import no.e_2;
import no.k_2;

import qj.j_2;
import qj.n_2;

import app.disposables.b_2;

public class SourceFlowable<T> extends j_2<T> {

    public SourceFlowable(e_2<T> source) {
        this.source = source;
    }

    @Override
    public void q(n_2<? super T> subscriber) {

        // The wrapper is handed downstream before the source is attached, so downstream holds it
        // before any element can arrive.
        SourceSubscriber subscriberWrapper = new SourceSubscriber<>(subscriber);
        subscriber.d(subscriberWrapper);
        source.m0(subscriberWrapper);

    }

    public final e_2<T> source;

    /**
     * Once done is set, later terminal signals and elements never reach downstream, so it sees at
     * most one terminal signal.
     */
    public static final class SourceSubscriber<T> extends k_2<T> implements b_2 {

        public SourceSubscriber(n_2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public void a(Throwable e) {

            if (done) {
                // Already terminated: hand the error to the global error handler.
                a_2.r(e);
                return;
            }

            done = true;
            downstream.a(e);
            d();

        }

        @Override
        public void b() {

            if (done) {
                return;
            }

            done = true;
            downstream.b();
            d();

        }

        @Override
        public void c(T t) {

            if (done) {
                return;
            }

            // A null element ends the stream with an error instead of being forwarded, and done
            // stops any later elements.
            if (t == null) {
                d();
                a(new NullPointerException("Null values isn't accepted as a stream element in RxJava 2.x."));
                return;
            }

            downstream.c(t);

        }

        @Override
        public void e() {
            d();
        }

        @Override
        public boolean i() {
            return f();
        }

        public final n_2<? super T> downstream;
        public boolean done;

    }

}
