/*
 * Supplies the default threading for the use cases: work is subscribed on RxJava's computation
 * scheduler and results are observed on the Android main thread.
 */
package com.pelviria.meseemsaccountsdk;

import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class DefaultExecutionSchedulers implements ExecutionSchedulersRx2 {

    @Override
    public Scheduler getSubscribeScheduler() {
        return Schedulers.computation();
    }

    @Override
    public Scheduler getObserveScheduler() {
        return AndroidSchedulers.mainThread();
    }
}
