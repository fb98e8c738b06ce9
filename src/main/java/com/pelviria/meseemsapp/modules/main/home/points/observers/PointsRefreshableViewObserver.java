/*
 * Bridges refresh events from a RefreshableViewDispatcher to the points presenter, reacting only
 * to a refresh-started action by asking the presenter to reload the user.
 */
package com.pelviria.meseemsapp.modules.main.home.points.observers;

import com.pelviria.meseemsapp.modules.main.home.points.presenter.PointsContract;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewAction;
import com.pelviria.meseemsapp.ui.refreshableView.RefreshableViewObserver;

public class PointsRefreshableViewObserver extends RefreshableViewObserver {

  private final PointsContract.Actions presenter;

  public PointsRefreshableViewObserver(PointsContract.Actions presenter) {
    this.presenter = presenter;
  }

  /**
   * Every other action is ignored.
   */
  @Override
  public void update(RefreshableViewAction action) {

    // action code 1 asks for a refresh of the user's data
    if (action.getAction() == RefreshableViewAction.REFRESH_STARTED)
      this.presenter.refreshUser();
  }
}
