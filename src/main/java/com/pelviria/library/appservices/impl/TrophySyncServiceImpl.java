/*
 * Wakes trophy sync by running the update-trophies use case with the account SDK's current user
 * token and returning its Completable unchanged.
 */
package com.pelviria.library.appservices.impl;

import com.pelviria.domain.services.TrophySyncService;
import com.pelviria.domain.usecases.account.UpdateTrophiesUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.reactive.publishers.Completable;

public class TrophySyncServiceImpl implements TrophySyncService {
    private UpdateTrophiesUseCase updateTrophiesUseCase;

    public TrophySyncServiceImpl(UpdateTrophiesUseCase updateTrophiesUseCase) {
        this.updateTrophiesUseCase = updateTrophiesUseCase;
    }

    @Override
    public Completable wakeUpService() {
        // The token is read on every wake-up, so a token change between calls is picked up.
        return updateTrophiesUseCase.execute(PelviRiaAccountSDK.getUserToken());
    }
}
