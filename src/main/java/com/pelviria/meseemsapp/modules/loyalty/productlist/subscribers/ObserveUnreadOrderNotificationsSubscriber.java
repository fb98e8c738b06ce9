/*
 * Turns each unread order notification count it receives into a flag on the product list view. A
 * count above zero marks unread notifications, and zero or below clears the mark. The other
 * callbacks do nothing.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist.subscribers;

import com.pelviria.meseemsapp.modules.loyalty.productlist.ProductListContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class ObserveUnreadOrderNotificationsSubscriber implements Subscriber<Long> {

    private final ProductListContract.View view;

    public ObserveUnreadOrderNotificationsSubscriber(ProductListContract.View view) {
        this.view = view;
    }

    @Override
    public void onNext(Long aLong) {
        view.setHasUnreadNotifications(aLong > 0);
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
