/*
 * Reads whether video upload is limited to Wi-Fi from the session repository as an Rx2 Single and
 * returns it converted to the project's own Single type.
 */
package com.pelviria.domain.usecases.account.preferences;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

public class GetWifiVideoUploadPreferenceUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2 sessionRepository;


    public GetWifiVideoUploadPreferenceUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Single<Boolean> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    private io.reactivex.Single<Boolean> createRxSingle() {
        // The repository method runs when execute is called; subscription happens on the subscribe
        // scheduler and the flag or error arrives on the observe scheduler.
        return sessionRepository.isWifiVideoUploadEnabled()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
