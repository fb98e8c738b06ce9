package disposables;

/**
 * Forwards d() to the subscription's e() and f() to its i().
 */
public class WrappedDisposable implements rh.b_2 {

    public final tj.b_2 subscription;

    public WrappedDisposable(tj.b_2 subscription) {
        this.subscription = subscription;
    }

    @Override
    public void d() {
        subscription.e();
    }

    @Override
    public boolean f() {
        return subscription.i();
    }
}
