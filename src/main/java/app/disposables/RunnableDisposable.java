package app.disposables;

/**
 * A disposable container that wraps an action and calls it only once
 * when disposed.
 */
public final class RunnableDisposable extends ReferenceDisposable<Runnable> {

    /**
     * Construct with the non-null Runnable instance to call on dispose.
     * @param run the Runnable instance, not null
     */
    public RunnableDisposable(Runnable run) {
        super(run);
    }

    @Override
    public void onDispose(Runnable value) {
        // Runs on the thread that called dispose first.
        value.run();
    }

    @Override
    public String toString() {
        // After disposal, get returns null, so the text shows null for the runnable.
        return "RunnableDisposable(disposed=" + isDisposed() + ", " + String.valueOf(get()) + ")";
    }
}
