/*
 * Turns the stream of stored user tokens into a stream of Booleans that tell whether the session
 * token is invalid. Each token the repository emits is checked as it arrives, so observers see a
 * new flag whenever the token changes.
 */
package com.pelviria.domain.usecases.main;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.functions.Function;

public class ObserveInvalidatedTokenUseCase {
    private final ExecutionSchedulersRx2 schedulers;
    private final SessionRepository2 sessionRepository;

    public ObserveInvalidatedTokenUseCase(ExecutionSchedulersRx2 schedulers,
                                          SessionRepository2 sessionRepository) {

        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Observable<Boolean> execute() {
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    private io.reactivex.Observable<Boolean> createRxObservable() {
        // Each emission of getUserToken gives one Boolean, on the observe scheduler.
        return sessionRepository.getUserToken()
                .map(isTokenInvalid())
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }

    /**
     * A token counts as invalid when StringUtils.isNullOrEmpty accepts it. An empty token
     * therefore maps to true and any non-empty token maps to false.
     */
    private Function<String, Boolean> isTokenInvalid() {
        return new Function<String, Boolean>() {
            @Override
            public Boolean apply(@io.reactivex.annotations.NonNull String token)
                    throws Exception {
                return StringUtils.isNullOrEmpty(token);
            }
        };
    }
}
