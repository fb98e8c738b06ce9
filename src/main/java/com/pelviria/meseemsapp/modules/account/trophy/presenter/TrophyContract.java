/*
 * Declares both sides of the trophy screen: the View that subscribers fill with trophy lists or an
 * error string resource, and the Actions the screen calls to load, refresh and mark trophies.
 */
package com.pelviria.meseemsapp.modules.account.trophy.presenter;

import com.pelviria.domain.usecases.models.TrophyModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface TrophyContract
{
    interface View extends BaseView
    {
        void showTrophies(List<TrophyModel> trophies);

        void showNonInteractiveErrorMessage(int stringId);
    }

    interface Actions extends BaseActions
    {
        void loadTrophiesLocally();

        /**
         * The presenter makes a request only when retrievedFromNetwork is true and trophyIds is
         * non-empty; otherwise the call does nothing.
         */
        void markTrophiesAsReceived(boolean retrievedFromNetwork, List<Long> trophyIds);

        void loadTrophies(Long id);

        void retrieveTrophiesFromNetwork();
    }
}
