/*
 * Supplies rx schedulers to SchedulerProvider users, so work asked to run on io runs on the
 * Android main thread instead of a background pool.
 */
package app.di;

import scheduling.SchedulerProvider;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Both scheduler slots return the same AndroidSchedulers.mainThread() value.
 */
public class SurveyModule implements SchedulerProvider {
    @Override
    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        return AndroidSchedulers.mainThread();
    }
}
