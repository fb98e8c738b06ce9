/*
 * Turns the view's request into a run of the privacy-policy use case. Its single result or its
 * failure reaches the view through LoadPrivacyPolicySubscriber. Each subscription is held in one
 * composite, so unsubscribe can drop every load it gathered.
 */
package com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.presenter;

import com.pelviria.domain.usecases.account.preferences.privacyPolicy.LoadPrivacyPolicyUseCase;
import com.pelviria.meseemsapp.modules.account.preferences.privacyPolicy.subscribers.LoadPrivacyPolicySubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class PrivacyPolicyPresenter implements PrivacyPolicyContract.Actions {

    private final CompositeSubscription subscriptions;
    private PrivacyPolicyContract.View privacyPolicyView;
    private LoadPrivacyPolicyUseCase loadPrivacyPolicyUseCase;

    public PrivacyPolicyPresenter(PrivacyPolicyContract.View privacyPolicyView, LoadPrivacyPolicyUseCase loadPrivacyPolicyUseCase) {
        this.privacyPolicyView = privacyPolicyView;
        this.loadPrivacyPolicyUseCase = loadPrivacyPolicyUseCase;
        this.subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clears the subscriptions added by loadPrivacyPolicy; subscribe adds none, so the set
        // holds nothing else.
        subscriptions.clear();
    }

    @Override
    public void loadPrivacyPolicy() {
        // Each call adds another subscription, so calling this twice runs the use case twice and
        // the view may be told twice.
        subscriptions.add(
                loadPrivacyPolicyUseCase
                        .execute()
                        .subscribe(new LoadPrivacyPolicySubscriber(privacyPolicyView))
        );
    }
}
