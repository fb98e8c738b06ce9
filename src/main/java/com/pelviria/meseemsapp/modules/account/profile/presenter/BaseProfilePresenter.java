/*
 * Loads profile info for a user id and routes the result to the view through a subscriber, keeping
 * each load subscription in a composite set. subscribe does nothing. unsubscribe clears that set,
 * and later loadProfileInfo calls start filling it again.
 */
package com.pelviria.meseemsapp.modules.account.profile.presenter;

import com.pelviria.domain.usecases.account.RetrieveProfileInfoUseCase;
import com.pelviria.meseemsapp.modules.main.home.profile.subscriber.OnRetrieveProfileInfoSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class BaseProfilePresenter implements BaseProfileContract.Actions {

    private final CompositeSubscription subscriptions;
    private BaseProfileContract.View view;
    private final RetrieveProfileInfoUseCase retrieveProfileInfoUseCase;

    public BaseProfilePresenter(BaseProfileContract.View view, RetrieveProfileInfoUseCase retrieveProfileInfoUseCase) {
        this.view = view;
        this.retrieveProfileInfoUseCase = retrieveProfileInfoUseCase;
        subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }

    @Override
    public void loadProfileInfo(Long userId) {
        // Each call adds another subscription, and repeated loads for the same id are not merged.
        // All of them stay in the set until unsubscribe clears it.
        subscriptions.add(retrieveProfileInfoUseCase.execute(userId).subscribe(new OnRetrieveProfileInfoSubscriber(view)));
    }
}
