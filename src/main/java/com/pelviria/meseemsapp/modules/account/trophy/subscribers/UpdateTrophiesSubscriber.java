/*
 * Chains the network refresh to a reload: when the update completes it asks the presenter to load
 * trophies locally, which is how refreshed data reaches the screen. A failed update is ignored and
 * nothing is reloaded.
 */
package com.pelviria.meseemsapp.modules.account.trophy.subscribers;

import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class UpdateTrophiesSubscriber implements CompletableSubscriber
{
    private final TrophyContract.Actions presenter;

    public UpdateTrophiesSubscriber(TrophyContract.Actions presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onCompleted()
    {
        presenter.loadTrophiesLocally();
    }

    @Override
    public void onError(Throwable throwable)
    {
        // Nothing
    }
}
