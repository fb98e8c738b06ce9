/*
 * Defines the two sides of the main screen's presenter contract: View lists what the presenter can
 * ask the screen to show, and Actions lists the requests the screen can make, implemented by
 * MainActivityPresenter. Badge methods come in show and hide pairs, one pair per counter, and the
 * order notification count arrives as long while the other counts are int.
 */
package com.pelviria.meseemsapp.modules.main.main.presenter;

import android.os.Bundle;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;
import com.pelviria.meseemsapp.modules.main.main.model.NavigationModuleViewModel;

import java.util.List;

public interface MainActivityContract {

    interface View extends BaseView {
        void showNewAlertCount(int count);
        void hideNewAlertBadge();
        void showNewOrderNotificationCount(long count);
        void hideNewOrderNotificationBadge();
        void showNewNotificationCount(int count);
        void hideNewNotificationBadge();
        void showNewSurveyCount(int count);
        void hideNewSurveyBadge();
        void showInvalidTokenError();
        void putPendingBundle(Bundle pendingBundle);
        void showSystemVersion(int code, String name);
        void showHasToPromptUserToEvaluate();
        /**
         * Receives the enabled bottom navigation modules; the presenter always sends at least one,
         * in a fixed type order.
         */
        void showNavigationModules(List<NavigationModuleViewModel> modules);
    }

    interface Actions extends BaseActions {
        void verifySystemVersion();
        void verifyPromptToEvaluate();
        void verifyFirebaseAuthentication();
        void setUserEvaluated();
        void setPromptUser(boolean hasToShow);
        void registerDeviceIdForNotifications();
        void verifyPendingBundle();
    }

}
