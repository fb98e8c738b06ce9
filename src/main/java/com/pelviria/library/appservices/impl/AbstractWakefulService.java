package com.pelviria.library.appservices.impl;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subjects.BehaviorSubject;
import rx.subjects.PublishSubject;

//  Base class for services whose work is produced by executeUseCase().
//
//  1) Wake-up signals are debounced: a signal only passes once 500ms have gone by
//     without a newer one.
//
//  2) The execution state is kept in the BehaviorSubject isExecutingSubject. It is true
//     while the work started by wakeUpService runs and becomes false once it completes
//     or fails. Listeners can follow it through observeServiceExecution.

public abstract class AbstractWakefulService {

    /**
     * Starts at false, so a new observer sees the idle state at once, before any work runs.
     */
    private BehaviorSubject<Boolean> isExecutingSubject = BehaviorSubject.create(false);
    private PublishSubject<Boolean> wakeupSignalSubject = PublishSubject.create();


    @SuppressWarnings("Convert2MethodRef")
    public AbstractWakefulService() {
        wakeupSignalSubject.asObservable()
                .debounce(500, TimeUnit.MILLISECONDS)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean signal) {
                        if (signal) {
                            performServiceWork();
                        }
                    }
                });
    }

    protected abstract Observable<Void> executeUseCase();

    public void wakeUpService() {
        wakeupSignalSubject.onNext(true);
    }

    private void performServiceWork() {
        // True is published before executeUseCase is called, so listeners see it even when the
        // work finishes synchronously.
        isExecutingSubject.onNext(true);
        executeUseCase()
                .subscribe(new Observer<Void>() {
                    @Override
                    public void onCompleted() {
                        onWorkCompleted();
                    }

                    @Override
                    public void onError(Throwable e) {
                        onWorkError(e);
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        onWorkNext();
                    }
                });
    }

    private void onWorkError(Throwable e) {
        isExecutingSubject.onNext(false);
    }

    /**
     * Protected so subclasses can react to completion. An override must still publish false, or
     * observers stay in the executing state.
     */
    protected void onWorkCompleted() {
        isExecutingSubject.onNext(false);
    }

    private void onWorkNext() {

    }

    public Observable<Boolean> observeServiceExecution() {
        // Delivered on the Android main thread so listeners can update the UI directly.
        return isExecutingSubject.asObservable().observeOn(AndroidSchedulers.mainThread());
    }
}
