package com.pelviria.library.threading;

import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Schedulers for use cases that feed a screen: the work (network, storage) runs on the io pool and
 * results are delivered on the Android main thread, so presenters may update views.
 */
public class DefaultUseCaseSchedulers implements ExecutionSchedulers {

    @Override
    public Scheduler getSubscribeScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler getObserveScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
