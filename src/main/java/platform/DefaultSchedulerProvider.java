package platform;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import scheduling.SchedulerProvider;

/**
 * The schedulers ServiceLocator registers for everyone: work on the io pool, results on the
 * Android main thread.
 */
public class DefaultSchedulerProvider implements SchedulerProvider {

    @Override
    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
