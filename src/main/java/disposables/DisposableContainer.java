package disposables;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DisposableContainer implements rh.a_2 {

    /**
     * volatile lets the unlocked fast-path checks see updates, while the re-checks under the lock
     * decide.
     */
    public volatile boolean disposed;
    public Set<rh.b_2> disposables;

    @Override
    public void d() {
        if (disposed) {
            return;
        }
        Set<rh.b_2> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            // The set is detached under the lock and disposed outside it. Each member is disposed
            // once, and no member's d() runs while this monitor is held.
            disposed = true;
            set = disposables;
            disposables = null;
        }

        disposeAll(set);
    }

    public static void disposeAll(Collection<rh.b_2> collection) {

        if (collection == null) {
            return;
        }

        // Every member is disposed even if some throw. errors stays null when none did.
        List<Throwable> errors = null;
        for (rh.b_2 md : collection) {
            try {
                md.d();
            } catch (Throwable ex) {
                if (errors == null) {
                    errors = new ArrayList<Throwable>();
                }
                errors.add(ex);
            }
        }
        sh.b_2.a(errors);
    }

    @Override
    public boolean f() {
        return disposed;
    }

    @Override
    public void a(rh.b_2 d) {
        // Already-disposed items are not stored. Once the container is disposed, new items are
        // disposed at once instead.
        if (d.f()) {
            return;
        }
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    Set<rh.b_2> set = disposables;
                    if (set == null) {
                        set = new HashSet<rh.b_2>(4);
                        disposables = set;
                    }
                    set.add(d);
                    return;
                }
            }
        }
        d.d();
    }
}
