package com.pelviria.meseemsapp.modules.main.main.subscriber;

import android.os.Bundle;

import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

/**
 * Hands the bundle that a push message left pending to the main screen, which routes it as if it
 * had arrived with the launch intent. Without a pending bundle nothing is emitted.
 */
public class RetrievePendingBundleSubscriber extends BasePelviRiaSubscriber<MainActivityContract.View, Bundle> {

    public RetrievePendingBundleSubscriber(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Bundle pendingBundle) {
        if (pendingBundle != null && !pendingBundle.isEmpty()) {
            view.putPendingBundle(pendingBundle);
        }
    }
}
