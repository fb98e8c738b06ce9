/*
 * Dagger module supplying the order list presenter and the use cases it can depend on. It keeps
 * the screen's view from its constructor and hands it to the presenter so the presenter can report
 * back. Each @PerActivity method builds a new object from its arguments, and a component that
 * scopes it reuses that result for its lifetime.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di;

import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.LoadOrderListUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveUnreadOrderNotificationCountUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateAndLoadOrderListUseCase;
import com.pelviria.domain.usecases.loyalty.UpdateOrderListUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListContract;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListPresenter;

import dagger.Provides;

@dagger.Module
public class OrderListModule {

    /**
     * One module instance belongs to one view; reusing the module for another screen would give
     * that screen's presenter the first view.
     */
    private final OrderListContract.View view;

    public OrderListModule(OrderListContract.View view) {
        this.view = view;
    }

    /**
     * The presenter receives the combined update-and-load use case and the unread-count observer,
     * together with the stored view.
     */
    @Provides
    @PerActivity
    public OrderListContract.Actions providesOrderListPresenter(UpdateAndLoadOrderListUseCase updateAndLoadOrderListUseCase, ObserveUnreadOrderNotificationCountUseCase observeUnreadOrderNotificationCountUseCase) {
        return new OrderListPresenter(updateAndLoadOrderListUseCase, observeUnreadOrderNotificationCountUseCase, view);
    }

    /**
     * Built from the schedulers and the two repositories only; unlike the update use cases below,
     * it takes no LoyaltyApiService.
     */
    @Provides
    @PerActivity
    public LoadOrderListUseCase providesLoadOrderListUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, OrderRepositoryRx2 orderRepositoryRx2, OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2) {
        return new LoadOrderListUseCase(
                executionSchedulersRx2,
                orderRepositoryRx2,
                orderNotificationRepositoryRx2);
    }

    @Provides
    @PerActivity
    public UpdateOrderListUseCase providesUpdateOrderListUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, LoyaltyApiService loyaltyApiService, OrderRepositoryRx2 orderRepositoryRx2, OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2) {
        return new UpdateOrderListUseCase(
                executionSchedulersRx2,
                loyaltyApiService,
                orderRepositoryRx2,
                orderNotificationRepositoryRx2);
    }

    /**
     * Takes the same four dependencies as UpdateOrderListUseCase, but in the order its own
     * constructor expects.
     */
    @Provides
    @PerActivity
    public UpdateAndLoadOrderListUseCase providesUpdateAndLoadOrderListUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, OrderRepositoryRx2 orderRepositoryRx2, OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2, LoyaltyApiService loyaltyApiService) {
        return new UpdateAndLoadOrderListUseCase(
                executionSchedulersRx2,
                orderRepositoryRx2,
                orderNotificationRepositoryRx2,
                loyaltyApiService);
    }

    /**
     * Needs only the schedulers and the notification repository.
     */
    @Provides
    @PerActivity
    public ObserveUnreadOrderNotificationCountUseCase providesObserveUnreadOrderNotificationCountUseCase(ExecutionSchedulersRx2 executionSchedulersRx2, OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2) {
        return new ObserveUnreadOrderNotificationCountUseCase(executionSchedulersRx2, orderNotificationRepositoryRx2);
    }
}
