/*
 * Relays a post submission's outcome to the view, switching the submitting indicator on at
 * construction, then showing success on completion or an error message on failure.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

class SubmitPostSubscriber implements CompletableSubscriber {

    private final SubmitPostContract.View view;

    SubmitPostSubscriber(SubmitPostContract.View view) {
        this.view = view;
        this.view.showIsSubmittingPost(true);
    }

    @Override
    public void onCompleted() {
        view.showSuccessSubmittingScreen();
    }

    @Override
    public void onError(Throwable t) {
        // Only a WebApiException supplies a display message; any other throwable gets the generic
        // error.
        if (t instanceof WebApiException) {
            view.showErrorSubmittingPost(((WebApiException) t).getDisplayMessage());
        } else {
            view.showGenericErrorMessage();
        }
    }
}
