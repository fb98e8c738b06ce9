/*
 * Bridges refreshable-view dispatch events to the profile view, turning its refresh indicator off
 * once a refresh finishes.
 */
package com.pelviria.meseemsapp.modules.account.profile.observers;

import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewAction;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

public class ProfileRefreshableViewObserver extends RefreshableViewObserver {

    private final AppUserProfileContract.View view;

    public ProfileRefreshableViewObserver(AppUserProfileContract.View view) {
        this.view = view;
    }

    /**
     * Called with each dispatched action. The view must be non-null by then, because the finished
     * case calls it directly.
     */
    @Override
    public void update(RefreshableViewAction dispatchAction) {
        // Only REFRESH_FINISHED is handled, turning the refresh indicator off; every other code is
        // ignored.
        switch (dispatchAction.getAction()) {
            case RefreshableViewAction.REFRESH_FINISHED:
                view.showIsRefreshing(false);
                break;
        }
    }
}
