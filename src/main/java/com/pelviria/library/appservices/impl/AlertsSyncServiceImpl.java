/*
 * Syncs alerts by handing each wake-up to RetrieveAlertsUseCase. It passes Long.MAX_VALUE and the
 * account SDK's user token, and returns the use case's Completable.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.services.AlertsSyncService;
import com.pelviria.domain.usecases.account.RetrieveAlertsUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.reactive.publishers.Completable;

public class AlertsSyncServiceImpl implements AlertsSyncService {

    private final RetrieveAlertsUseCase retrieveAlertsUseCase;

    public AlertsSyncServiceImpl(RetrieveAlertsUseCase retrieveAlertsUseCase) {
        this.retrieveAlertsUseCase = retrieveAlertsUseCase;
    }

    @Override
    public Completable wakeUpService() {
        // The token is read on each call, so each Completable uses whatever token the SDK holds
        // when wakeUpService runs.
        return retrieveAlertsUseCase.execute(Long.MAX_VALUE, PelviRiaAccountSDK.getUserToken());
    }
}
