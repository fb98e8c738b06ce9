package com.pelviria.meseemsapp.modules.main.main.subscriber;

import com.pelviria.meseemsapp.modules.main.main.presenter.MainActivityContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

/**
 * Shows the invalid-token dialog, which logs the user out, each time the stored token is reported
 * invalid.
 */
public class ObserveInvalidatedTokenSubscriber extends BasePelviRiaSubscriber<MainActivityContract.View, Boolean> {

    public ObserveInvalidatedTokenSubscriber(MainActivityContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Boolean isTokenInvalid) {
        if (Boolean.TRUE.equals(isTokenInvalid)) {
            view.showInvalidTokenError();
        }
    }
}
