/*
 * Retrieves nearby surveys as a wakeful service: the base class drives the work and calls
 * executeUseCase for the use case's Observable. A first wake-up is triggered as soon as the
 * service is built.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.usecases.survey.RetrieveNearbySurveysUseCase;

import rx.Observable;

public class RetrieveNearbySurveysServiceImpl extends AbstractWakefulService implements
        RetrieveNearbySurveysService {

    private RetrieveNearbySurveysUseCase retrieveNearbySurveysUseCase;

    public RetrieveNearbySurveysServiceImpl(RetrieveNearbySurveysUseCase retrieveNearbySurveysUseCase) {
        this.retrieveNearbySurveysUseCase = retrieveNearbySurveysUseCase;

        // The use case field is assigned before this call because the wake-up may call
        // executeUseCase right away.
        wakeUpService();
    }

    @Override
    protected Observable<Void> executeUseCase() {
        return retrieveNearbySurveysUseCase.execute();
    }
}
