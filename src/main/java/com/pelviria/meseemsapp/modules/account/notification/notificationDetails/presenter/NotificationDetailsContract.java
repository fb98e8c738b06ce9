/*
 * Pairs the notification details screen's presenter actions with the callbacks its view must
 * implement.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails.presenter;

import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface NotificationDetailsContract {

    interface Actions extends BaseActions {
        void loadNotification(long idNotification);
    }

    interface View extends BaseView {
        void showNotification(NotificationModel notification);

        void showNonInteractiveMessage(int resID);

        /**
         * Receives the address that the in-app browser screen should open.
         */
        void navigateToInAppBrowserScreen(String url);

    }
}
