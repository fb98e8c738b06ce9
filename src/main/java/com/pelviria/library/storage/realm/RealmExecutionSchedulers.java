/*
 * Supplies RxJava 1 and RxJava 2 schedulers for background work and for work on Realm instances.
 */
package com.pelviria.library.storage.realm;

import rx.Scheduler;

public interface RealmExecutionSchedulers {
    Scheduler getBackgroundExecutionScheduler();
    io.reactivex.Scheduler getBackgroundExecutionSchedulerRx2();
    Scheduler getRealmInstanceExecutionScheduler();
    io.reactivex.Scheduler getRealmInstanceExecutionSchedulerRx2();
}
