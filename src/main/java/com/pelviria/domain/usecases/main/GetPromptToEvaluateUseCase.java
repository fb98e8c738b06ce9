/*
 * Reports whether the user should be asked to evaluate the app, read from the session repository
 * as a single Boolean and delivered as an Observable. Work runs on the subscribe scheduler and
 * results arrive on the observe scheduler.
 */
package com.pelviria.domain.usecases.main;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Observable;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class GetPromptToEvaluateUseCase {
    private final ExecutionSchedulersRx2 schedulers;
    private final SessionRepository2 sessionRepository;

    public GetPromptToEvaluateUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
    }

    public Observable<Boolean> execute() {
        // Wraps the RxJava 2 stream into the project's own Observable type, so callers outside
        // RxJava 2 get the same value.
        return ReactiveStreamConverter.fromRx2Observable(createRxObservable());
    }

    /**
     * Public so RxJava 2 callers can use the raw stream. The map and flatMap hand the repository's
     * Boolean on as is, and toObservable turns the one-value Single into an Observable that emits
     * once and then completes.
     */
    public io.reactivex.Observable<Boolean> createRxObservable() {
        return sessionRepository.hasToPromptToEvaluate()
                .map(new Function<Boolean, Boolean>() {
                    @Override
                    public Boolean apply(Boolean isPrompted)
                            throws Exception {
                        return isPrompted;
                    }
                })
                .flatMap(new Function<Boolean, Single<Boolean>>() {
                    @Override
                    public Single<Boolean> apply(Boolean isPrompted)
                            throws Exception {
                        return Single.just(isPrompted);
                    }
                })
                .toObservable()
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }
}
