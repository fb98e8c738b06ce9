package app.disposables;

import resources.EmptyDisposable;
import validation.Preconditions;

public final class Disposables {

    /**
     * Returns an empty disposable.
     *
     * @return an empty disposable
     */
    public static Disposable empty() {
        // Always the same shared instance.
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Converts the Runnable into a Disposable.
     * @param run the runnable to convert
     * @return the disposable wrapping the runnable, never null
     */
    public static Disposable fromRunnable(Runnable run) {
        // The runnable runs at most once, on the first dispose.
        Preconditions.checkNotNull(run, "run is null");

        return new RunnableDisposable(run);
    }

}
