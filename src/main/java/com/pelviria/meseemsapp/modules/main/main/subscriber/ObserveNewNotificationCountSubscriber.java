/*
 * Forwards each new-notification count to the main screen as a badge update.
 */
package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

/**
 * Shows the new-notification badge while the count is positive and hides it otherwise.
 */
public class ObserveNewNotificationCountSubscriber extends BasePelviRiaSubscriber<MainActivityContract.View, Integer> {

    public ObserveNewNotificationCountSubscriber(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Integer count) {
        // The null check runs before the comparison unboxes the Integer. For example, 5 shows 5,
        // while 0, a negative count or null hides the badge.
        if (count != null && count > 0) {
            view.showNewNotificationCount(count);
        } else {
            view.hideNewNotificationBadge();
        }
    }
}
