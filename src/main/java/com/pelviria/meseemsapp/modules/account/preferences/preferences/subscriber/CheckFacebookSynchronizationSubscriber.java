/*
 * Reads Facebook synchronization states from a stream and forwards a normalized status to the
 * presenter, which it holds only weakly. Errors are logged, and subscription and completion events
 * are ignored.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.lang.ref.WeakReference;

public class CheckFacebookSynchronizationSubscriber implements Subscriber<Integer> {

    // Properties

    private final WeakReference<PreferencesContract.Actions> presenterReference;

    // Life cycle

    public CheckFacebookSynchronizationSubscriber(PreferencesContract.Actions presenter) {
        // The weak reference lets the presenter be collected while the stream is still live; once
        // that happens, onNext drops every later value.
        this.presenterReference = new WeakReference<>(presenter);
    }

    // Subscriber

    @Override
    public void onSubscribe(Subscription s) {

    }

    @Override
    public void onNext(Integer state) {
        PreferencesContract.Actions presenter = presenterReference.get();
        if (presenter != null) {
            // States -1 and 3 are mapped to sync statuses 0 and 1; state 1 also triggers a synchronization
            if (state == -1) {
                presenter.updateFacebookSyncStatus(0);
            } else if (state == 3) {
                presenter.updateFacebookSyncStatus(1);
            } else {
                // Any other state passes through unchanged, so 2 stays 2. Only state 1 also asks
                // for a synchronization, which means state 3 reports status 1 without triggering
                // one.
                presenter.updateFacebookSyncStatus(state);
                if (state == 1) {
                    presenter.synchronizeWithFacebook();
                }
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ExceptionLogger.getInstance().logException(e);
    }

    @Override
    public void onCompleted() {

    }
}
