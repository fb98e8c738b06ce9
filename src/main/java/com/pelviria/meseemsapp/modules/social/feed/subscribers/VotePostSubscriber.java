/*
 * Reports failures of vote-style post actions to the post view; success produces no view call.
 */
package com.pelviria.meseemsapp.modules.social.feed.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.social.exceptions.VoteOnOwnedPostException;
import com.pelviria.meseemsapp.modules.social.feed.presenter.PostContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class VotePostSubscriber implements CompletableSubscriber {
    private final PostContract.View view;

    public VotePostSubscriber(PostContract.View view) {
        this.view = view;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable error) {
        // Voting on one's own post is an expected refusal, so it is shown to the user and not
        // logged; every other error is logged and not shown.
        if (error instanceof VoteOnOwnedPostException) {
            this
                    .view
                    .showErrorVotingInOwnPost();
        } else {
            ExceptionLogger
                    .getInstance()
                    .logException(error);
        }
    }

}
