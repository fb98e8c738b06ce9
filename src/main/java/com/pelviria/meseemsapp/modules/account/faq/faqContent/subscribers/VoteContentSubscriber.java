/*
 * Completion listener for a vote request; both the success and the error callbacks do nothing.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.subscribers;

import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class VoteContentSubscriber implements CompletableSubscriber {

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }
}
