package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.subscribers;

import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter.PrivacyPolicyContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

/**
 * Passes the single emitted policy string, or the failure to load it, to the view it was built
 * with.
 */
public class LoadPrivacyPolicySubscriber implements SingleSubscriber<String> {
    private PrivacyPolicyContract.View privacyPolicyView;

    public LoadPrivacyPolicySubscriber(PrivacyPolicyContract.View privacyPolicyView) {
        this.privacyPolicyView = privacyPolicyView;
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

    /**
     * Runs once per subscription, with the whole policy text.
     */
    @Override
    public void onSuccess(String item) {
        privacyPolicyView.onLoadPrivacyPolicy(item);
    }

    @Override
    public void onError(Throwable throwable) {
        privacyPolicyView.showGenericErrorDialog();
    }

}
