/*
 * Tells whether the session's user profile is validated by mapping each profile from the session
 * repository to its validated flag. Subscription runs on the subscribe scheduler, and flags arrive
 * on the observe scheduler.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

public class CheckProfileValidatedUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;

    public CheckProfileValidatedUseCase(ExecutionSchedulersRx2 schedulers,
                                        SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Observable<Boolean> execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    private io.reactivex.Observable<Boolean> createRxObservable() {
        // One Boolean is emitted per profile emission, so each new profile yields a new flag.
        return sessionRepository.getUserProfile()
            .map(profile -> profile.isProfileValidated())
            .subscribeOn(this.schedulers.getSubscribeScheduler())
            .observeOn(this.schedulers.getObserveScheduler());
    }
}
