/*
 * Turns off the profile view's refreshing indicator when the refresh dispatcher reports a finished
 * refresh, and ignores any other action.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.observers;

import com.pelviria.meseemsapp.modules.main.home.profile.presenter.ProfileContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewAction;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

public class ProfileRefreshableViewObserver extends RefreshableViewObserver {

  private final ProfileContract.View view;

  public ProfileRefreshableViewObserver(ProfileContract.View view) {
    this.view = view;
  }

  /**
   * A started action needs no handling here, because ProfilePresenter.refresh turns the indicator
   * on itself before it notifies the dispatcher.
   */
  @Override
  public void update(RefreshableViewAction action) {
    // 2: refreshing has finished
    if (action.getAction() == RefreshableViewAction.REFRESH_FINISHED) {
      view.showIsRefreshing(false);
    }
  }
}
