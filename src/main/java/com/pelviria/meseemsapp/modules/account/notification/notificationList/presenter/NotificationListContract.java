/*
 * Defines both sides of the notification list screen. View is what the presenter and subscribers
 * call to render the list and the refresh, loading and error states; Actions is what the screen
 * calls on its presenter.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter;

import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface NotificationListContract {

    interface View extends BaseView {
        void showNotificationsList(List<NotificationModel> notificationModels);
        void hideRefreshingStatus();
        /**
         * The int overload takes a string resource id; the String overload takes a ready message,
         * such as a WebApiException display message.
         */
        void showErrorMessage(int resourceId);
        void showErrorMessage(String message);
        void hideLoadingDialog();
        void showLoadingDialog();
        void showAllItemsMarkedAsReadMessage();
    }

    interface Actions extends BaseActions {
        void refreshNotificationList();
        void markNotificationAsRead(NotificationModel notificationModel);
        void markAllNotificationsAsRead();
    }
}
