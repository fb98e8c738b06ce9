/*
 * Implements a(observer) in three steps. It passes the observer to sh.c_2.a, then subscribes to
 * source through e with a completion action that calls observer.b() and an error consumer that
 * calls observer.a(throwable). The result is wrapped with mh.a_2.b and returned.
 */
package disposables;

public class SubscriptionFactory implements ph.a_2 {

    public final qj.b_2 source;

    public SubscriptionFactory(qj.b_2 source) {
        this.source = source;
    }

    @Override
    public rh.b_2 a(final qh.a_2 observer) {

        sh.c_2.a(observer);

        return mh.a_2.b(source.e(new vj.a_2() {
            @Override
            public void run() {
                observer.b();
            }
        }, new vj.e_2<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                observer.a(throwable);
            }
        }));

    }
}
