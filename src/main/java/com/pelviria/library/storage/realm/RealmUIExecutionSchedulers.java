package com.pelviria.library.storage.realm;

import android.os.HandlerThread;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RealmUIExecutionSchedulers implements RealmExecutionSchedulers {

  private HandlerThread executionThread;

  public RealmUIExecutionSchedulers () {
  }

  @Override
  public synchronized Scheduler getRealmInstanceExecutionScheduler() {
    // The thread is created on first request and then reused, so the Rx1 and Rx2 getters schedule
    // Realm work on one shared looper thread. Synchronized: a caller on another thread must not
    // read the looper of a thread that is assigned but not yet started (getLooper gives null).
    if (executionThread == null) {
      executionThread = new HandlerThread("REALM_THREAD", android.os.Process.THREAD_PRIORITY_BACKGROUND);
      executionThread.start();
    }

    return AndroidSchedulers.from(executionThread.getLooper());
  }

  @Override
  public Scheduler getBackgroundExecutionScheduler() {
    return Schedulers.io();
  }

  @Override
  public synchronized io.reactivex.Scheduler getRealmInstanceExecutionSchedulerRx2() {
    if (executionThread == null) {
      executionThread = new HandlerThread("REALM_THREAD", android.os.Process.THREAD_PRIORITY_BACKGROUND);
      executionThread.start();
    }

    // Wraps the same looper as the Rx1 scheduler.
    return io.reactivex.android.schedulers.AndroidSchedulers.from(executionThread.getLooper());
  }

  @Override
  public io.reactivex.Scheduler getBackgroundExecutionSchedulerRx2() {
    return io.reactivex.schedulers.Schedulers.io();
  }
}
