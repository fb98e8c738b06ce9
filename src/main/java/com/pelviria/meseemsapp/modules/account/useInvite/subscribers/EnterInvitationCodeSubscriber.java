/*
 * Maps the outcome of submitting an invitation code onto the enter-code view. Completion moves the
 * user on to the identity validation screen. A web API failure shows the server-supplied display
 * message, and an empty code gets its own inline error.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.subscribers;

import com.pelviria.R;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.domain.usecases.account.exceptions.EmptyInvitationCodeException;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.EnterInvitationCodeContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class EnterInvitationCodeSubscriber implements CompletableSubscriber {

    private final EnterInvitationCodeContract.View view;

    public EnterInvitationCodeSubscriber(EnterInvitationCodeContract.View view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {
        view.showIdentityValidationScreen();
    }

    @Override
    public void onError(Throwable error) {
        if(error instanceof WebApiException) {
            WebApiException webApiException = (WebApiException) error;
            view.showNonInteractiveMessage(webApiException.getDisplayMessage());
        } else if (error instanceof EmptyInvitationCodeException) {
            view.showEmptyInvitationCodeError();
        } else {
            // This is the catch-all branch. Any other failure, such as a network error, still
            // shows a generic linking-error message.
            view.showNonInteractiveMessage(R.string.error_linking_invite_code);
        }
    }
}
