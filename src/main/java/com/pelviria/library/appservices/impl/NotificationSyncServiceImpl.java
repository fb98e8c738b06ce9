/*
 * Wakes notification sync by running the retrieve-notifications use case with the account SDK's
 * current user token and Long.MAX_VALUE as its second argument, and returns that use case's
 * Completable.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.services.NotificationSyncService;
import com.pelviria.domain.usecases.account.RetrieveNotificationsUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.reactive.publishers.Completable;

public class NotificationSyncServiceImpl implements NotificationSyncService {
    private final RetrieveNotificationsUseCase retrieveNotificationsUseCase;

    public NotificationSyncServiceImpl(RetrieveNotificationsUseCase retrieveNotificationsUseCase) {
        this.retrieveNotificationsUseCase = retrieveNotificationsUseCase;
    }

    @Override
    public Completable wakeUpService() {
        // The token is read on each wake-up, not when the service is built, so each call uses
        // whatever token the SDK holds at that moment.
        return retrieveNotificationsUseCase.execute(PelviRiaAccountSDK.getUserToken(),
                Long.MAX_VALUE);
    }
}
