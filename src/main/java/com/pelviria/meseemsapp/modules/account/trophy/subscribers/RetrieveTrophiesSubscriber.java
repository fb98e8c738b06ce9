/*
 * Delivers lists from the trophy retrieval to the view kept by BasePelviRiaSubscriber. On failure
 * it shows a non-interactive unable_to_load_trophies message instead of the trophies.
 */
package com.pelviria.meseemsapp.modules.account.trophy.subscribers;

import com.pelviria.R;
import com.pelviria.domain.usecases.models.TrophyModel;
import com.pelviria.meseemsapp.modules.account.trophy.presenter.TrophyContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

import java.util.List;

public class RetrieveTrophiesSubscriber extends BasePelviRiaSubscriber<TrophyContract.View, List<TrophyModel>>
{
    public RetrieveTrophiesSubscriber(TrophyContract.View view)
    {
        super(view);
    }

    @Override
    public void onNext(List<TrophyModel> trophies)
    {
        // Runs once per emitted list, so each emission calls showTrophies again.
        view.showTrophies(trophies);
    }

    @Override
    public void onError(Throwable throwable)
    {
        view.showNonInteractiveErrorMessage(R.string.unable_to_load_trophies);
    }
}
