package app.disposables;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Abstract base class for Disposables that managed a (closable) reference.
 *
 * The reference is managed atomically so multiple dispose() calls cause onDispose()
 * to be called only once.
 *
 * @param <T> the reference type to manage
 */
public abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    /**
     * Null is rejected because a null reference means disposed.
     */
    public ReferenceDisposable(T value) {
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public final void dispose() {
        // The get check skips the write once disposed. getAndSet lets only one caller obtain the
        // non-null value, so onDispose runs once even when dispose is called concurrently.
        if (get() != null) {
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }

    /**
     * Called with the non-null value when dispose() was called the first time.
     * @param value the value
     */
    public abstract void onDispose(T value);

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }
}
