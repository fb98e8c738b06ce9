/*
 * Applies one page of order list results to the view and the presenter's paging state. onNext
 * first stops the refresh indicator, then replaces the shown orders. It then gives the presenter
 * the offset order id and the load-more flag for the next request. onError only stops the refresh
 * indicator, so the spinner is not left running after a failed load.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.subscribers;

import com.pelviria.domain.usecases.loyalty.UpdateAndLoadOrderListUseCase;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListContract;
import com.pelviria.reactive.subscribers.Subscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class UpdateOrderListSubscriber implements Subscriber<UpdateAndLoadOrderListUseCase.UpdateAndLoadOrderListUseCaseReturn> {
    private final OrderListContract.View view;
    private final OrderListContract.Actions presenter;

    public UpdateOrderListSubscriber(OrderListContract.View view, OrderListContract.Actions presenter) {
        this.view = view;
        this.presenter = presenter;
    }

    @Override
    public void onNext(UpdateAndLoadOrderListUseCase.UpdateAndLoadOrderListUseCaseReturn updateAndLoadOrderListUseCaseReturn) {
        // The refresh indicator is hidden before the list changes, so success and failure both
        // clear it.
        view.hideRefreshingStatus();
        view.updateOrders(updateAndLoadOrderListUseCaseReturn.orderListModels);
        // Hands the paging cursor and whether more pages exist back to the presenter, which is
        // where the next load starts from.
        presenter.updateOffsetOrderId(updateAndLoadOrderListUseCaseReturn.offsetOrderId, updateAndLoadOrderListUseCaseReturn.shouldLoadMore);
    }

    @Override
    public void onCompleted() {}

    @Override
    public void onError(Throwable e) {
        view.hideRefreshingStatus();
    }

    @Override
    public void onSubscribe(Subscription subscription) {}
}
