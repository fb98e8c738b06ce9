/*
 * Drives the order detail screen. loadOrder and subscribe each start a use-case stream whose
 * subscriber writes to the view, and both subscriptions go into one group that unsubscribe clears.
 * markNotificationsAsRead sends the read ids with the current user token; its subscription is not
 * kept in the group, so unsubscribe does not stop it. The order id given at construction is only
 * returned by getOrderId, and the load use case runs without arguments.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail;

import com.pelviria.domain.usecases.loyalty.LoadOrderUseCase;
import com.pelviria.domain.usecases.loyalty.MarkOrderNotificationAsReadUseCase;
import com.pelviria.domain.usecases.loyalty.ObserveNewOrderNotificationsUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.subscribers.LoadOrderSubscriber;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.subscribers.MarkOrderNotificationAsReadSubscriber;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.subscribers.ObserveNewOrderNotificationsSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

import java.util.List;

public class OrderDetailPresenter implements OrderDetailContract.Actions {

  private final ObserveNewOrderNotificationsUseCase observeNewOrderNotificationsUseCase;
  private final MarkOrderNotificationAsReadUseCase markOrderNotificationAsReadUseCase;
  private final CompositeSubscription subscriptions;

  private final LoadOrderUseCase loadOrderUseCase;
  private final OrderDetailContract.View view;
  private final long orderId;

  public OrderDetailPresenter(
      LoadOrderUseCase loadOrderUseCase,
      ObserveNewOrderNotificationsUseCase observeNewOrderNotificationsUseCase,
      MarkOrderNotificationAsReadUseCase markOrderNotificationAsReadUseCase, OrderDetailContract.View view, long orderId) {
    this.observeNewOrderNotificationsUseCase = observeNewOrderNotificationsUseCase;
    this.markOrderNotificationAsReadUseCase = markOrderNotificationAsReadUseCase;
    // One group holds the load and the notification stream, so unsubscribe can end both together.
    subscriptions = new CompositeSubscriptionSetImpl();
    this.loadOrderUseCase = loadOrderUseCase;
    this.view = view;
    this.orderId = orderId;
  }

  @Override
  public void loadOrder() {
    subscriptions.add(loadOrderUseCase.execute().subscribeWith(new LoadOrderSubscriber(view)));
  }

  @Override
  public long getOrderId() {
    return orderId;
  }

  @Override
  public void markNotificationsAsRead(List<Long> readNotifications) {
    // The token is read at call time, not at construction.
    markOrderNotificationAsReadUseCase.execute(readNotifications, PelviRiaAccountSDK.getUserToken())
        .subscribe(new MarkOrderNotificationAsReadSubscriber());
  }

  @Override
  public void subscribe() {
    subscriptions.add(observeNewOrderNotificationsUseCase.execute()
        .subscribeWith(new ObserveNewOrderNotificationsSubscriber(view)));
  }

  @Override
  public void unsubscribe() {
    // The fragment calls this from onDestroyView and onDetach, and onCreateView adds both streams
    // back through loadOrder and subscribe.
    subscriptions.clear();
  }

}
