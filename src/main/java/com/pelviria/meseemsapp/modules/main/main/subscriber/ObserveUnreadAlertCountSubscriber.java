/*
 * Forwards each unread-alert count to the main screen as a badge update.
 */
package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

/**
 * Shows the unread-alert badge while the count is positive and hides it otherwise.
 */
public class ObserveUnreadAlertCountSubscriber extends BasePelviRiaSubscriber<MainActivityContract.View, Integer> {

    public ObserveUnreadAlertCountSubscriber(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Integer count) {
        // Null is ruled out before unboxing. For example, 1 shows 1, while 0 or below, or null,
        // hides the badge.
        if (count != null && count > 0) {
            view.showNewAlertCount(count);
        } else {
            view.hideNewAlertBadge();
        }
    }
}
