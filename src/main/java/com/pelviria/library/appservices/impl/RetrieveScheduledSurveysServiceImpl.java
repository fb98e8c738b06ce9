/*
 * Retrieves new surveys as a wakeful service: the base class drives the work through
 * executeUseCase, and the constructor triggers a first wake-up once the use case is stored.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.survey.RetrieveNewSurveysUseCase;

import rx.Observable;

public class RetrieveScheduledSurveysServiceImpl extends AbstractWakefulService implements
        RetrieveScheduledSurveysService {

    private RetrieveNewSurveysUseCase retrieveNewSurveysUseCase;

    public RetrieveScheduledSurveysServiceImpl(RetrieveNewSurveysUseCase retrieveNewSurveysUseCase) {
        this.retrieveNewSurveysUseCase = retrieveNewSurveysUseCase;

        // Must follow the field assignment, since the wake-up may call executeUseCase immediately.
        wakeUpService();
    }

    @Override
    protected Observable<Void> executeUseCase() {
        return retrieveNewSurveysUseCase.execute();
    }
}
