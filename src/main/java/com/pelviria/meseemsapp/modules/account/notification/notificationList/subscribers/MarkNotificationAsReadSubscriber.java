/*
 * Handles a single mark-as-read result silently: success does nothing and a failure is only
 * logged, so the user sees no feedback either way.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.presenter.NotificationListContract;
import com.pelviria.meseemsapp.subscribers.BaseCompletableSubscriber;

public class MarkNotificationAsReadSubscriber extends BaseCompletableSubscriber {

    public MarkNotificationAsReadSubscriber(NotificationListContract.View view) {
        super(view);
    }

    /**
     * Overrides without calling super, so only this logging happens on error.
     */
    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }

    @Override
    public void onCompleted() {
        // do nothing
    }
}
