/*
 * Groups Disposable objects so that one dispose() call disposes them all. add and dispose share
 * this object's monitor and a volatile flag. add stores members in a set created on first use.
 * dispose sets the flag and takes the set under the lock, then disposes the members outside it.
 * Once the container is disposed, anything passed to add is disposed at once instead of being
 * stored.
 */
package disposables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import io.reactivex.disposables.Disposable;
import rx.exceptions.Exceptions;

public class DisposableContainer implements Disposable {

    public volatile boolean disposed;
    /**
     * Null until the first stored add and again after dispose. It is read and written only while
     * this object's monitor is held.
     */
    public Set<Disposable> disposables;

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        Set<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The set is detached under the lock and disposed outside it. Each member is disposed
            // once, and no member's dispose() runs while this monitor is held.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    /**
     * Every element's dispose() is tried even if earlier ones throw. The failures are gathered and
     * rethrown together by throwIfAny after the loop. A null collection, as from a container that
     * never stored anything, does nothing.
     */
    public static void disposeAll(Collection<Disposable> collection) {

        if (collection == null) {
            return;
        }

        List<Throwable> errors = null;
        for (Disposable disposable : collection) {
            try {
                disposable.dispose();
            } catch (Throwable ex) {
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        Exceptions.throwIfAny(errors);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public void add(Disposable d) {
        if (d.isDisposed()) {
            return;
        }
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    Set<Disposable> set = disposables;
                    if (set == null) {
                        set = new HashSet<Disposable>(4);
                        disposables = set;
                    }
                    set.add(d);
                    return;
                }
            }
        }
        // Reached only when the container is already disposed, whether that was seen before the
        // lock or inside it.
        d.dispose();
    }
}
