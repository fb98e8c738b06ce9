/*
 * Bridges source to an observer. Each value from source.l goes to observer.c and each error to
 * observer.a. The handle wrapped by mh.a_2.b is given to observer.b and also returned.
 */
package disposables;

import qj.p_2;

public class ValueObservable<T> implements ph.c_2<T> {

    public final p_2<T> source;

    public ValueObservable(p_2<T> source) {
        this.source = source;
    }

    @Override
    public rh.b_2 a(final qh.b_2<? super T> observer) {

        sh.c_2.a(observer);

        rh.b_2 subscription =
            mh.a_2.b(source.l(new vj.e_2<T>() {
                @Override
                public void accept(T t) {
                    observer.c(t);
                }
            }, new vj.e_2<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    observer.a(throwable);
                }
            }));

        // Runs only after l returns, so values that source emits during l reach observer.c before
        // observer.b gets the handle.
        observer.b(subscription);

        return subscription;
    }
}
