package com.pelviria.library.threading;

import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Schedulers for the use cases that background services run (survey retrieval, answer submission):
 * both the work and its results stay on the io pool, off the main thread, since no view consumes
 * them. A service that informs the UI moves to the main thread itself (see
 * AbstractWakefulService.observeServiceExecution).
 */
public class DefaultServiceSchedulers implements ExecutionSchedulers {

    @Override
    public Scheduler getSubscribeScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler getObserveScheduler() {
        return Schedulers.io();
    }
}
