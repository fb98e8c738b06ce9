/*
 * Completion listener for an unvote request that takes no action on success or on error.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.subscribers;

import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class UnvoteContentSubscriber implements CompletableSubscriber {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
