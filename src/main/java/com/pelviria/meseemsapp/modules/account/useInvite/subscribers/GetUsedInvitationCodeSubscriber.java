/*
 * Handles the single-value lookup of the invitation code the account has already used. It displays
 * that code and decides what the proceed button does.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.subscribers;

import com.pelviria.domain.utils.StringUtils;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.EnterInvitationCodeContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class GetUsedInvitationCodeSubscriber implements SingleSubscriber<String> {

    private final EnterInvitationCodeContract.View view;

    public GetUsedInvitationCodeSubscriber(EnterInvitationCodeContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(String usedInvitationCode) {
        view.showUsedInvitationCode(usedInvitationCode);

        // A null or empty code means none has been redeemed, so the button sends a new code. Any
        // other value, e.g. a stored code, lets the user move forward.
        if(StringUtils.isNullOrEmpty(usedInvitationCode)) {
            view.setProceedButtonToSendInvitationCode();
        } else {
            view.setProceedButtonToMoveForward();
        }
    }

    @Override
    public void onError(Throwable error) {
        // On failure the code field is shown empty, and the proceed button keeps whatever mode it
        // already had.
        view.showUsedInvitationCode("");
    }

    @Override
    public void onSubscribe(Subscription s) {
    }
}
