/*
 * Declares the points screen contract: a view that displays a points count, and presenter actions
 * to load or refresh it.
 */
package com.pelviria.meseemsapp.modules.main.home.points.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface PointsContract {

  interface View extends BaseView {
    void showPoints(long points);
  }

  interface Actions extends BaseActions {
    void retrieveUserPoints();

    void refreshUser();
  }
}
