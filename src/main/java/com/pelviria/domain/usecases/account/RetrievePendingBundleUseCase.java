/*
 * Exposes the Android Bundle stream held by the session repository, converted from RxJava 2 to the
 * project's Observable type. The stream is subscribed on the subscribe scheduler and delivered on
 * the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import android.os.Bundle;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

public class RetrievePendingBundleUseCase {

    private SessionRepository2 sessionRepository;
    private ExecutionSchedulersRx2 schedulers;

    public RetrievePendingBundleUseCase(SessionRepository2 sessionRepository, ExecutionSchedulersRx2 schedulers) {
        this.sessionRepository = sessionRepository;
        this.schedulers = schedulers;
    }

    public Observable<Bundle> execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRx());
    }

    private io.reactivex.Observable<Bundle> createRx() {
        // subscribeOn affects the upstream subscription wherever it is placed, so putting it after
        // observeOn does not change which scheduler each side uses.
        return sessionRepository.retrieveBundle()
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }
}
