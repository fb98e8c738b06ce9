package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.loyalty.OrderNotificationRepositoryRx2;
import com.pelviria.domain.repositories.loyalty.OrderRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.loyalty.LoadOrderUseCase;
import com.pelviria.domain.usecases.loyalty.MarkOrderNotificationAsReadUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveNewOrderNotificationsUseCase;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailContract;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailPresenter;

import dagger.Module;
import dagger.Provides;

import java.util.ArrayList;

/**
 * Supplies the view and the order id, which the graph cannot resolve. The same orderId reaches the
 * load and observe use cases and the presenter.
 */
@Module
public class OrderDetailModule
{
  private final OrderDetailContract.View view;
  private final long orderId;

  public OrderDetailModule(OrderDetailContract.View view, long orderId)
  {
    this.view = view;
    this.orderId = orderId;
  }

  /**
   * The presenter is bound to the view given to the constructor, so each view needs its own
   * module.
   */
  @PerActivity
  @Provides
  OrderDetailContract.Actions provideAlertListPresenter(
      LoadOrderUseCase loadOrderUseCase,
      ObserveNewOrderNotificationsUseCase observeNewOrderNotificationsUseCase,
      MarkOrderNotificationAsReadUseCase markOrderNotificationAsReadUseCase)
  {
    return new OrderDetailPresenter(loadOrderUseCase, observeNewOrderNotificationsUseCase, markOrderNotificationAsReadUseCase, view, orderId);
  }

  @PerActivity
  @Provides
  LoadOrderUseCase providesLoadOrderUserCase(
      ExecutionSchedulersRx2 schedulers,
      OrderRepositoryRx2 orderRepositoryRx2,
      OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2
  )
  {
    return new LoadOrderUseCase(schedulers, orderRepositoryRx2, orderNotificationRepositoryRx2, orderId);
  }

  @PerActivity
  @Provides
  ObserveNewOrderNotificationsUseCase providesObserveNewOrderNotificationsUseCase(
      ExecutionSchedulersRx2 schedulers,
      OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2
  )
  {
    // Each call starts the use case with a new empty list. Under @PerActivity scope that happens
    // once per component.
    return new ObserveNewOrderNotificationsUseCase(schedulers, orderNotificationRepositoryRx2, new ArrayList<>(), orderId);
  }

  @PerActivity
  @Provides
  MarkOrderNotificationAsReadUseCase providesMarkOrderNotificationAsReadUseCase(
      ExecutionSchedulersRx2 schedulers,
      OrderNotificationRepositoryRx2 orderNotificationRepositoryRx2,
      AccountApiService accountApiService
  )
  {
    // Unlike the load and observe use cases, this one is not given orderId.
    return new MarkOrderNotificationAsReadUseCase(schedulers, orderNotificationRepositoryRx2, accountApiService);
  }
}
