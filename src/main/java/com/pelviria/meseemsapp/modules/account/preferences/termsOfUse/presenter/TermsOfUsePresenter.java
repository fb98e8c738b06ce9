/*
 * Loads the terms of use on request and hands the result to the view through a
 * LoadTermsOfUseSubscriber. Every subscription it opens is kept in one composite set, so
 * unsubscribe can drop them together.
 */
package com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.presenter;

import com.pelviria.domain.usecases.account.preferences.termsOfUse.LoadTermsOfUseUseCase;
import com.pelviria.meseemsapp.modules.account.preferences.termsOfUse.subscribers.LoadTermsOfUseSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class TermsOfUsePresenter implements TermsOfUseContract.Actions {

    private TermsOfUseContract.View termsOfUseView;
    private LoadTermsOfUseUseCase loadTermsOfUseUseCase;

    private CompositeSubscription subscriptions;

    public TermsOfUsePresenter(TermsOfUseContract.View view, LoadTermsOfUseUseCase loadTermsOfUseUseCase) {
        termsOfUseView = view;
        this.loadTermsOfUseUseCase = loadTermsOfUseUseCase;

        subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        // Clears the set that loadTermsOfUse fills.
        subscriptions.clear();
    }

    @Override
    public void loadTermsOfUse() {
        // Each call subscribes afresh and adds one more entry to the set. The subscriber, not the
        // presenter, forwards the String to the view.
        subscriptions.add(loadTermsOfUseUseCase.execute().subscribe(new LoadTermsOfUseSubscriber(termsOfUseView)));
    }
}
