/*
 * Shows one order and its notifications in a list. createInstance puts the order id in the
 * arguments; onAttach reads it and builds the Dagger component, which injects the presenter and
 * the analytics logger. onCreateView creates the adapter before asking the presenter to load the
 * order and observe notifications, so the view callbacks, which only forward to the adapter, have
 * somewhere to write. onPause reports the notifications read so far, and onDestroyView and
 * onDetach stop the presenter's streams.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.domain.usecases.models.OrderNotificationModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di.DaggerOrderDetailComponent;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.di.OrderDetailModule;

import java.util.List;

import javax.inject.Inject;

public class OrderDetailFragment extends Fragment implements OrderDetailContract.View {

  /**
   * Argument key for the order id; createInstance writes it and onAttach reads it.
   */
  private final static String ORDERDETAIL_OrderId =  "com.pelviria.meseemsapp.modules.loyalty.orderdetail.OrderIdParam";

  @Inject
  OrderDetailContract.Actions presenter;

  @Inject
  AnalyticsEventLogger userActionsEventLogger;

  private OrderDetailAdapter adapter;
  private final String screenName = "OrderDetail";

  public static OrderDetailFragment createInstance(long orderId) {
    OrderDetailFragment fragment = new OrderDetailFragment();
    Bundle b = new Bundle();
    b.putLong(ORDERDETAIL_OrderId, orderId);
    fragment.setArguments(b);
    return fragment;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);

    // Expects the bundle from createInstance; Bundle.getLong yields 0 when the key is absent.
    long receivedOrderId = getArguments().getLong(ORDERDETAIL_OrderId);

    // Injection happens here, before onCreateView, so the presenter and logger are ready when the
    // view is built.
    DaggerOrderDetailComponent.builder()
        .appComponent(PelviRiaApplication.getAppComponent())
        .orderDetailModule(new OrderDetailModule(this, receivedOrderId))
        .build()
        .inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_order_details, container, false);
    getActivity().setTitle(R.string.title_order_detail);

    configureRecyclerView(view);

    // loadOrder runs before subscribe, and each adds its own subscription that unsubscribe later
    // ends.
    presenter.loadOrder();
    presenter.subscribe();
    return view;
  }

  private void configureRecyclerView(View view) {
    RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // The adapter receives the injected logger, so this must run after onAttach has injected it.
    adapter = new OrderDetailAdapter(userActionsEventLogger, this.screenName);
    recyclerView.setAdapter(adapter);
  }

  @Override
  public void showNotificationList(List<OrderNotificationModel> notificationList) {
    adapter.showNotificationList(notificationList);
  }

  @Override
  public void showOrderDetail(OrderListModel order) {
    adapter.showOrderDetail(order);
  }

  @Override
  public void showUnreadNotificationCount(int unreadNotificationCount) {
    // Builds a copy of the shown order with the new count instead of changing it in place, then
    // redraws the order row. Before the order is loaded there is no row; the loaded order brings
    // its own count.
    if (adapter.getOrderDetail() == null) {
      return;
    }
    OrderListModel orderWithUnreadNotificationCount = new OrderListModel.Builder()
        .copyOf(adapter.getOrderDetail())
        .withUnreadNotificationCount(unreadNotificationCount)
        .build();

    showOrderDetail(orderWithUnreadNotificationCount);
  }

  @Override
  public void onPause() {
    super.onPause();

    // Reports the ids the notification rows marked as read each time the fragment pauses.
    presenter.markNotificationsAsRead(adapter.getReadNotifications());
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Stops the presenter streams started for this view; onCreateView starts them again.
    presenter.unsubscribe();
  }

  @Override
  public void onDetach() {
    super.onDetach();
    // Ends the presenter streams once more as the fragment leaves its host.
    presenter.unsubscribe();
  }
}
