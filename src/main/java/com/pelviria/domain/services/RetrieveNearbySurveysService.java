/*
 * Lets callers wake nearby-survey retrieval and watch its execution state as Boolean emissions.
 */
package com.pelviria.domain.services;

import rx.Observable;

public interface RetrieveNearbySurveysService {
    Observable<Boolean> observeServiceExecution();

    void wakeUpService();
}
