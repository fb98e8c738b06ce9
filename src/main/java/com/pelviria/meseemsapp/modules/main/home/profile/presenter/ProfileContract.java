/*
 * Adds a refresh action to the base profile contract, plus view callbacks for the refreshing
 * indicator and the unread-notifications marker.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.presenter;

import com.pelviria.meseemsapp.modules.account.profile.presenter.BaseProfileContract;

public interface ProfileContract extends BaseProfileContract {

  interface Actions extends BaseProfileContract.Actions {
    void refresh(Long appUserId);
  }

  interface View extends BaseProfileContract.View {
    void showIsRefreshing(boolean isRefreshing);
    void showHasUnreadNotifications(boolean hasUnreadNotifications);
  }
}
