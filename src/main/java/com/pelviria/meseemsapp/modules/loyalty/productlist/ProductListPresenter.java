/*
 * Connects the product list screen's view to three loyalty use cases. Each action runs one use
 * case and subscribes a subscriber that wraps the view and pushes results to it. The returned
 * subscription goes into one shared composite. unsubscribe clears that composite, so every stream
 * started by any of the actions is released together.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist;

import com.pelviria.domain.usecases.loyalty.GetUserPointsFlowUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveAllUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadProductListUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.loyalty.productlist.subscribers.GetUserPointsFlowSubscriber;
import com.pelviria.meseemsapp.modules.loyalty.productlist.subscribers.LoadProductListSubscriber;
import com.pelviria.meseemsapp.modules.loyalty.productlist.subscribers.ObserveUnreadOrderNotificationsSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class ProductListPresenter implements ProductListContract.Actions{
    private final UpdateAndLoadProductListUseCase updateAndLoadProductListUseCase;
    private final GetUserPointsFlowUseCase getUserPointsFlowUseCase;
    private final ObserveAllUnreadOrderNotificationCountUseCase observeAllUnreadOrderNotificationCountUseCase;

    /**
     * Collects every subscription the three actions start. Nothing is removed individually, so
     * repeated calls keep adding entries until unsubscribe clears them all.
     */
    private final CompositeSubscription subscription;
    private final ProductListContract.View view;

    public ProductListPresenter(UpdateAndLoadProductListUseCase updateAndLoadProductListUseCase,
                                GetUserPointsFlowUseCase getUserPointsFlowUseCase,
                                ObserveAllUnreadOrderNotificationCountUseCase observeAllUnreadOrderNotificationCountUseCase,
                                ProductListContract.View view) {
        this.updateAndLoadProductListUseCase = updateAndLoadProductListUseCase;
        this.getUserPointsFlowUseCase = getUserPointsFlowUseCase;
        this.observeAllUnreadOrderNotificationCountUseCase = observeAllUnreadOrderNotificationCountUseCase;

        this.view = view;
        subscription = new CompositeSubscriptionSetImpl();
    }
    /**
     * Each call starts a new load without cancelling an earlier one that may still be running. The
     * results reach the view through LoadProductListSubscriber.
     */
    @Override
    public void refreshProductList() {
        // The token is read from the SDK on every refresh
        subscription.add(updateAndLoadProductListUseCase.execute(PelviRiaAccountSDK.getUserToken()).subscribeWith(new LoadProductListSubscriber(view)));
    }

    @Override
    public void getUserpointsFlow() {
        subscription.add(getUserPointsFlowUseCase.execute()
            .subscribeWith(new GetUserPointsFlowSubscriber(view)));
    }

    /**
     * Starts only the unread order notification count stream. The product list and the points flow
     * are started by their own actions.
     */
    @Override
    public void subscribe() {
        subscription.add(observeAllUnreadOrderNotificationCountUseCase.execute()
            .subscribeWith(new ObserveUnreadOrderNotificationsSubscriber(view)));
    }

    @Override
    public void unsubscribe() {
        // Releases all subscriptions started by refreshProductList, getUserpointsFlow and
        // subscribe, so their subscribers stop receiving results.
        subscription.clear();


    }
}
