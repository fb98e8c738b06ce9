/*
 * Passes the one list from a single-value load straight to the view's showTrophies. Errors and the
 * subscription handle are ignored, so a failed load leaves the screen unchanged and this object
 * never holds a way to cancel itself.
 */
package com.pelviria.meseemsapp.modules.account.trophy.subscribers;

import com.pelviria.domain.usecases.models.TrophyModel;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.List;

public class LoadTrophiesSubscriber implements SingleSubscriber<List<TrophyModel>>
{
    private TrophyContract.View trophyView;

    public LoadTrophiesSubscriber(TrophyContract.View trophyView)
    {
        super();
        this.trophyView = trophyView;
    }

    @Override
    public void onSuccess(List<TrophyModel> trophies)
    {
        trophyView.showTrophies(trophies);
    }

    /**
     * Swallowed with no logging, unlike the marking subscriber.
     */
    @Override
    public void onError(Throwable e)
    {
        // Nothing
    }

    @Override
    public void onSubscribe(Subscription subscription)
    {
        // Nothing
    }
}
