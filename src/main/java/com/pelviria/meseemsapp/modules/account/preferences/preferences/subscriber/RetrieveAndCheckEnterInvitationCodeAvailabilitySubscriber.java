/*
 * Maps an invitation-code state, delivered as a single Integer, to one of four view messages;
 * errors and subscription events are ignored.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.subscriber;

import com.pelviria.meseemsapp.modules.account.preferences.preferences.presenter.PreferencesContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class RetrieveAndCheckEnterInvitationCodeAvailabilitySubscriber implements SingleSubscriber<Integer> {

    // Properties

    private final PreferencesContract.View view;

    // Life cycle

    public RetrieveAndCheckEnterInvitationCodeAvailabilitySubscriber(PreferencesContract.View view) {
        this.view = view;
    }

    // SingleSubscriber

    @Override
    public void onSuccess(Integer state) {
        // 1 means the code can be used, 2 already used, 3 usage expired, 4 profile must be
        // validated. Any other value, such as 0, shows nothing at all.
        switch (state) {
            case 1:
                view.showCanUseInvitationCode();
                break;
            case 3:
                view.showInvitationCodeUsageExpired();
                break;
            case 2:
                view.showInvitationCodeAlreadyUsed();
                break;
            case 4:
                view.showShouldValidateProfile();
                break;
        }

    }

    @Override
    public void onError(Throwable error) {

    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }
}
