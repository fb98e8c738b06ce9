package app.di;

import scheduling.SchedulerProvider;
import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Unlike SurveyModule, slot io comes from Schedulers.io() rather than AndroidSchedulers.
 */
public class QuestionModule implements SchedulerProvider {
    @Override
    public Scheduler main() {
        return AndroidSchedulers.mainThread();
    }

    @Override
    public Scheduler io() {
        return Schedulers.io();
    }
}
