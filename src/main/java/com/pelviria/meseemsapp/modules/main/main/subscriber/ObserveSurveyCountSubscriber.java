/*
 * Forwards each survey count to the main screen as a badge update.
 */
package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

/**
 * Shows the new-survey badge while the count is positive and hides it otherwise.
 */
public class ObserveSurveyCountSubscriber extends BasePelviRiaSubscriber<MainActivityContract.View, Integer> {

    public ObserveSurveyCountSubscriber(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Integer count) {
        // Checking null first keeps the unboxing comparison from throwing. For example, 2 shows 2,
        // while 0 or below, or null, hides the badge.
        if (count != null && count > 0) {
            view.showNewSurveyCount(count);
        } else {
            view.hideNewSurveyBadge();
        }
    }
}
