package com.pelviria.meseemsapp.modules.loyalty.order.orderlist;

import com.pelviria.domain.usecases.loyalty.ObserveUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadOrderListUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.subscribers.ObserveUnreadOrderNotificationCountSubscriber;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.subscribers.UpdateOrderListSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class OrderListPresenter implements OrderListContract.Actions {
    private final UpdateAndLoadOrderListUseCase updateAndLoadOrderListUseCase;
    private final ObserveUnreadOrderNotificationCountUseCase observeUnreadOrderNotificationCountUseCase;
    private final OrderListContract.View view;
    private final CompositeSubscription subscriptions;
    private Long offsetOrderId;
    private boolean shouldLoadMore = true;

    public OrderListPresenter(UpdateAndLoadOrderListUseCase updateAndLoadOrderListUseCase,
                              ObserveUnreadOrderNotificationCountUseCase observeUnreadOrderNotificationCountUseCase,
                              OrderListContract.View view) {
        this.updateAndLoadOrderListUseCase = updateAndLoadOrderListUseCase;
        this.observeUnreadOrderNotificationCountUseCase = observeUnreadOrderNotificationCountUseCase;
        this.view = view;
        this.subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void updateOrderList() {
        if (shouldLoadMore) {
            subscriptions.add(updateAndLoadOrderListUseCase.execute(offsetOrderId, null, PelviRiaAccountSDK.getUserToken())
                    .subscribeWith(new UpdateOrderListSubscriber(view, OrderListPresenter.this)));
        }
    }

    @Override
    public void reloadList() {
        shouldLoadMore = true;
    }

    @Override
    public void updateOffsetOrderId(long orderId, boolean shouldLoadMore) {
        this.offsetOrderId = orderId;
        this.shouldLoadMore = shouldLoadMore;
    }

    @Override
    public void subscribe() {
        subscriptions.add(observeUnreadOrderNotificationCountUseCase.execute()
                .subscribeWith(new ObserveUnreadOrderNotificationCountSubscriber(view)));
    }

    @Override
    public void unsubscribe() {
        subscriptions.clear();
    }
}
