/*
 * Receives the single String produced by the terms-of-use load and passes it unchanged to the view
 * given at construction. onError and onSubscribe do nothing, so only a successful result reaches
 * the view.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.subscribers;

import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter.TermsOfUseContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class LoadTermsOfUseSubscriber implements SingleSubscriber<String> {

    private final TermsOfUseContract.View termsOfUseView;

    public LoadTermsOfUseSubscriber(TermsOfUseContract.View view) {
        termsOfUseView = view;
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onSubscribe(Subscription subscription) {
    }

    @Override
    public void onSuccess(String response) {
        termsOfUseView.showTermsOfUse(response);
    }
}
