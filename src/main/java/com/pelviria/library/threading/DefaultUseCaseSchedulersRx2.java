package com.pelviria.library.threading;

import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The RxJava 2 twin of DefaultUseCaseSchedulers: work on the io pool, results on the Android main
 * thread.
 */
public class DefaultUseCaseSchedulersRx2 implements ExecutionSchedulersRx2 {

    @Override
    public Scheduler getSubscribeScheduler() {
        return Schedulers.io();
    }

    @Override
    public Scheduler getObserveScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
