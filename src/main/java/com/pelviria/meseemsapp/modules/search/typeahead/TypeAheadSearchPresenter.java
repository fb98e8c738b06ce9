/*
 * Runs type-ahead searches for the view. performSearch shows the spinner, builds an input from the
 * account's user token, the terms and a limit of 10, cancels the previous subscription and
 * subscribes a new subscriber that reports back to the view. Only the latest subscription is kept,
 * and unsubscribe cancels it.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import com.pelviria.domain.usecases.search.TypeAheadSearchInput;
import com.pelviria.domain.usecases.search.TypeAheadSearchUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.search.typeahead.subscribers.TypeAheadSearchSubscriber;
import com.pelviria.reactive.publishers.Single;
import com.pelviria.reactive.subscriptions.Subscription;

public class TypeAheadSearchPresenter implements TypeAheadSearchContract.Actions {
    private final TypeAheadSearchUseCase typeAheadSearchUseCase;
    private final TypeAheadSearchContract.View view;
    private Subscription searchSubscription;

    public TypeAheadSearchPresenter(
            TypeAheadSearchUseCase typeAheadSearchUseCase,
            TypeAheadSearchContract.View view
    ) {
        this.typeAheadSearchUseCase = typeAheadSearchUseCase;
        this.view = view;
    }

    @Override
    public void subscribe() {
        // Nothing to set up on subscribe
    }

    @Override
    public void unsubscribe() {
        if (searchSubscription != null) {
            searchSubscription.cancel();
        }
    }

    @Override
    public void performSearch(String searchTerms) {
        view.showLoadingSpinner();

        int limit = 10;
        TypeAheadSearchInput input = new TypeAheadSearchInput(PelviRiaAccountSDK.getUserToken(), searchTerms, limit);

        // Cancelling before subscribing again means at most one search subscription is held at a
        // time.
        if (searchSubscription != null) {
            searchSubscription.cancel();
        }

        // The use case's result is cast to Single so it can be subscribed to. The subscriber gets
        // the terms along with the view.
        Single useCase = (Single) typeAheadSearchUseCase.execute(input);
        searchSubscription = useCase.subscribe(new TypeAheadSearchSubscriber(view, searchTerms));
    }
}
