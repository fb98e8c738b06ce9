/*
 * Delivers the loaded geo distance preference, a single Integer, to the view's showGeoDistance;
 * errors and subscription events are ignored.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber;

import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class LoadGeoDistancePreferenceSubscriber implements SingleSubscriber<Integer> {

    // Properties

    private final PreferencesContract.View preferencesView;

    // Life cycle

    public LoadGeoDistancePreferenceSubscriber(PreferencesContract.View view) {
        preferencesView = view;
    }

    // SingleSubscriber

    @Override
    public void onSuccess(Integer value) {
        preferencesView.showGeoDistance(value);
    }

    @Override
    public void onError(Throwable error) {}

    @Override
    public void onSubscribe(Subscription subscription) {}
}
