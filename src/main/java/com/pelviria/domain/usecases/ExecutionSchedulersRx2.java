/*
 * Same scheduler pair as ExecutionSchedulers, but using RxJava 2 scheduler types.
 */
package com.pelviria.domain.usecases;

import io.reactivex.Scheduler;

public interface ExecutionSchedulersRx2 {
    Scheduler getSubscribeScheduler();
    Scheduler getObserveScheduler();
}
