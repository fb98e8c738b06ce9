/*
 * Hands the loaded map of states, keyed by string, to the view in one setStates call when the
 * single result arrives. The subscription handle and any error are ignored, so a failed load
 * leaves the view's states as they were.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.subscriber;

import com.pelviria.domain.entities.preferences.State;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.Map;

public class LoadStatesSubscriber implements SingleSubscriber<Map<String, State>> {
    private final ProfilePreferencesContract.View view;

    public LoadStatesSubscriber(ProfilePreferencesContract.View view) {
        this.view = view;
    }

    @Override
    public void onSubscribe(Subscription subscription) {
    }

    @Override
    public void onSuccess(Map<String, State> states) {
        view.setStates(states);
    }

    @Override
    public void onError(Throwable throwable) {

    }
}
