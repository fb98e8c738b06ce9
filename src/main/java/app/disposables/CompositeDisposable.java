/*
 * Collects disposables so they can be released together: add() and remove() keep a lazily created
 * set under this object's lock, and dispose() marks the container disposed, detaches the set and
 * disposes its entries once. After disposal, add() disposes its argument at once and returns
 * false, while remove() and contains() return false. The volatile disposed flag is read without
 * locking as a fast path and checked again inside the lock.
 */
package app.disposables;

import exceptions.CompositeException;
import exceptions.ErrorReporter;
import helpers.DisposableSet;
import helpers.ExceptionHelper;
import resources.DisposableContainer;
import validation.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 * <p>
 * Users should call dispose() to dispose any contained resources
 * and prevent new ones from being added.
 */
public final class CompositeDisposable implements Disposable, DisposableContainer {

    /**
     * Created on the first successful add() and set back to null by dispose(); guarded by this
     * object's monitor.
     */
    public DisposableSet<Disposable> resources;

    public volatile boolean disposed;

    @Override
    public boolean add(Disposable disposable) {
        Preconditions.checkNotNull(disposable, "disposable is null");

        if (!disposed) {
            synchronized (this) {
                // Checked again inside the lock because another thread may dispose between the
                // unlocked read and acquiring the monitor.
                if (!disposed) {
                    DisposableSet<Disposable> set = resources;
                    if (set == null) {
                        set = new DisposableSet<>();
                        resources = set;
                    }

                    set.add(disposable);
                    return true;
                }
            }
        }
        // Already disposed: the new resource is disposed right away
        disposable.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        Preconditions.checkNotNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            DisposableSet<Disposable> set = resources;
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }
        // The removed disposable is disposed outside the lock, and only when it was actually found
        // in the set.
        disposable.dispose();
        return true;
    }

    @Override
    public boolean contains(Disposable disposable) {
        Preconditions.checkNotNull(disposable, "disposables is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }
            DisposableSet<Disposable> set = resources;
            // Membership is tested by removing the entry and putting it straight back, all while
            // the monitor is held.
            if (set != null && set.remove(disposable)) {
                set.add(disposable);
                return true;
            }
            return false;
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        DisposableSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The flag is set and the set detached under the lock so only one caller receives the
            // set; disposal runs afterwards without holding the monitor.
            disposed = true;
            set = resources;
            resources = null;
        }
        disposeAll(set);
    }

    /**
     * Returns true if this resource has been disposed.
     * @return true if this resource has been disposed
     */
    @Override
    public boolean isDisposed() {
        return disposed;
    }

    public void disposeAll(DisposableSet<Disposable> resources) {
        if (resources == null) {
            return;
        }
        // Every entry is attempted even if earlier ones throw; each failure is reported through
        // ErrorReporter and collected, then a single failure is rethrown via ExceptionHelper.wrap
        // and several are thrown together as a CompositeException.
        List<Throwable> errors = null;
        for (Object o : resources.values()) {
            if (o instanceof Disposable) {

                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    ErrorReporter.reportError(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrap(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

}
