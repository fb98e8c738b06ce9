/*
 * Forwards each user points value it receives to the product list view through showUserPoints.
 * Errors, completion and the subscription callback are ignored, so a failed points stream leaves
 * the view showing whatever it had before.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.subscribers;

import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class GetUserPointsFlowSubscriber implements Subscriber<Long> {

    private final ProductListContract.View view;

    public GetUserPointsFlowSubscriber(ProductListContract.View view) {
        this.view = view;
    }

    @Override
    public void onNext(Long aLong) {
        view.showUserPoints(aLong);
    }

    @Override
    public void onError(Throwable t) {
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }
}
