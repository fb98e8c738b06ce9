/*
 * Maps the session's profile stream to each profile's validated flag. It uses RxJava 1 types and
 * schedulers and returns the rx.Observable directly, without ReactiveStreamConverter.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Profile;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func1;

/**
 * Checks if the current user's profile has been validated.
 */
public class CheckProfileValidationUseCase {

    private final ExecutionSchedulers schedulers;
    private final SessionRepository sessionRepository;

    public CheckProfileValidationUseCase(ExecutionSchedulers schedulers, SessionRepository sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Observable<Boolean> execute() {
        // One Boolean is emitted per profile the repository emits. If getProfile keeps emitting,
        // callers see each new validation state.
        return sessionRepository.getProfile()
                .map(new Func1<Profile, Boolean>() {
                    @Override
                    public Boolean call(Profile profile) {
                        // A null profile would throw here, and RxJava 1's map turns that into an
                        // onError that ends the stream.
                        return profile.isProfileValidated();
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
