/*
 * Supplies the RxJava 1 scheduler pair: one for subscribing to work and one for delivering
 * results.
 */
package com.pelviria.domain.usecases;

import rx.Scheduler;

public interface ExecutionSchedulers  {
    Scheduler getSubscribeScheduler();
    Scheduler getObserveScheduler();
}
