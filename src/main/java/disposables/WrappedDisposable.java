package disposables;

import io.reactivex.disposables.Disposable;
import rx.Subscription;

/**
 * Forwards dispose() to the subscription's unsubscribe() and isDisposed() to its isUnsubscribed().
 */
public class WrappedDisposable implements Disposable {

    public final Subscription subscription;

    public WrappedDisposable(Subscription subscription) {
        this.subscription = subscription;
    }

    @Override
    public void dispose() {
        subscription.unsubscribe();
    }

    @Override
    public boolean isDisposed() {
        return subscription.isUnsubscribed();
    }
}
