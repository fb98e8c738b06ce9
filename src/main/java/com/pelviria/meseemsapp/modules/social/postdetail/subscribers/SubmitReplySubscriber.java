/*
 * Reports the outcome of submitting a reply to the post detail view. The in-progress state is
 * shown when the subscriber is built, and a confirmation is shown on completion. On error the
 * exception is logged and then mapped to one of three messages.
 */
package com.pelviria.meseemsapp.modules.social.postdetail.subscribers;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

import java.net.UnknownHostException;

public class SubmitReplySubscriber implements CompletableSubscriber {

    private final PostDetailContract.View view;

    public SubmitReplySubscriber(PostDetailContract.View view) {
        this.view = view;
        // Runs at construction rather than on subscription, so the view shows the in-progress
        // state as soon as this subscriber is created.
        view.showThatIsSubmittingReply();
    }

    @Override
    public void onCompleted() {
        view.showSuccessSubmittingReply();
    }

    @Override
    public void onError(Throwable throwable) {
        ExceptionLogger.getInstance().logException(throwable);
        // An API error shows its own display message, and an unknown host shows a check-connection
        // text. Any other error shows the generic submit failure.
        if (throwable instanceof WebApiException){
            WebApiException webApiException = (WebApiException)throwable;
            view.showErrorDisplayedMessage(webApiException.getDisplayMessage());
        }else{
            if(throwable instanceof UnknownHostException){
                view.showNonInteractiveMessage(R.string.unexpected_error_check_connection);
            }else{
                view.showErrorSubmittingReply();
            }
        }
    }

}
