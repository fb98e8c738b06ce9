/*
 * Reads the geo distance preference from the session repository as an Rx2 Single and returns it
 * converted to the project's own Single type.
 */
package com.pelviria.domain.usecases.account.preferences;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

public class GetGeoDistancePreferenceUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private SessionRepository2     sessionRepository;


    public GetGeoDistancePreferenceUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Single<Integer> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    private io.reactivex.Single<Integer> createRxSingle() {
        // The repository method runs when execute is called; subscription work goes to the
        // subscribe scheduler and the value or error arrives on the observe scheduler.
        return sessionRepository.getGeoDistance()
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }
}
