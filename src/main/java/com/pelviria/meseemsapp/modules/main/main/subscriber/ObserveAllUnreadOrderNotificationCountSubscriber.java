/*
 * Forwards each unread-order count to the main screen as a badge update.
 */
package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

/**
 * Shows the unread-order badge while the count is positive and hides it otherwise.
 */
public class ObserveAllUnreadOrderNotificationCountSubscriber extends BasePelviRiaSubscriber<MainActivityContract.View, Long> {

    public ObserveAllUnreadOrderNotificationCountSubscriber(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Long count) {
        // The null test comes first, so unboxing never throws. For example, 3 shows 3, while 0, a
        // negative count or null hides the badge.
        if (count != null && count > 0) {
            view.showNewOrderNotificationCount(count);
        } else {
            view.hideNewOrderNotificationBadge();
        }
    }
}
