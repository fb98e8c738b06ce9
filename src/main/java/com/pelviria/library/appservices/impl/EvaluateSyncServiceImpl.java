/*
 * Turns evaluation prompting on or off by delegating to the session repository's promptUser. It
 * returns that Completable on the injected RxJava 2 schedulers.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.EvaluateSyncService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;

import io.reactivex.Completable;

public class EvaluateSyncServiceImpl implements EvaluateSyncService {

    private SessionRepository2 sessionRepository;
    private AccountApiService accountApiService;
    private ExecutionSchedulersRx2 schedulers;


    public EvaluateSyncServiceImpl(
            SessionRepository2 sessionRepository,
            AccountApiService accountApiService,
            ExecutionSchedulersRx2 schedulers) {
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
        this.schedulers = schedulers;
    }

    @Override
    public Completable enableEvaluate(boolean enable) {
        // subscribeOn moves the repository work onto the subscribe scheduler even though it comes
        // after observeOn. Completion is still delivered on the observe scheduler.
        return sessionRepository
                .promptUser(enable)
                .observeOn(schedulers.getObserveScheduler())
                .subscribeOn(schedulers.getSubscribeScheduler());
    }
}
