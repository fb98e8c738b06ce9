/*
 * Reports a failed vote on a post. Voting on one's own post shows a dedicated message in the view,
 * while any other failure is only logged and gives the user no feedback. Success shows nothing.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.subscribers;

import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.social.exceptions.VoteOnOwnedPostException;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class VotePostSubscriber implements CompletableSubscriber {

    private final PostListContract.View view;

    public VotePostSubscriber(PostListContract.View view) {
        this.view = view;
    }

    @Override
    public void onError(Throwable e) {

        // This case goes to the view and is never sent to the exception logger.
        if (e instanceof VoteOnOwnedPostException) {
            this.view.showErrorVotingInOwnPost();
        } else {
            ExceptionLogger.getInstance().logException(e);
        }
    }

    @Override
    public void onCompleted() {
        // No need to show anything on success
    }
}
