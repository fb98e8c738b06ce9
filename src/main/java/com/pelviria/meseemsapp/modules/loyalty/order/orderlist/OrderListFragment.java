/*
 * Shows orders in a RecyclerView with pull-to-refresh and scroll-triggered loading. It passes each
 * data request to an injected presenter and receives results through the OrderListContract.View
 * callbacks. Dependencies are injected in onAttach, before onCreateView uses them. Every load
 * request first turns the refresh spinner on, and hideRefreshingStatus turns it off. Clicking an
 * order replaces the fragment container with that order's detail screen on the back stack, and the
 * presenter is subscribed when the view is created and unsubscribed in both onDestroyView and
 * onDetach.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.OrderDetailFragment;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di.DaggerOrderListComponent;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.di.OrderListModule;
import com.pelviria.meseemsapp.modules.ui.EndlessRecyclerViewScrollListener;

import java.util.List;

import javax.inject.Inject;

public class OrderListFragment extends Fragment
        implements OrderListContract.View, OrderListAdapter.OnOrderClickListener {
    private final String screenName = "OrderList";
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private OrderListAdapter mAdapter;
    @Inject
    OrderListContract.Actions presenter;
    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Building the component with a module that wraps this fragment fills presenter and
        // userActionsEventLogger. onCreateView dereferences both through the presenter and
        // adapter, so this injection must come first.
        DaggerOrderListComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .orderListModule(new OrderListModule(this))
                .build()
                .inject(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_listing, container, false);
        getActivity().setTitle(R.string.my_orders);
        configureRecyclerView(view);
        // configureSwipeRefreshLayout must run before updateOrderList, because updateOrderList
        // dereferences mSwipeRefreshLayout.
        configureSwipeRefreshLayout(view);
        // The presenter is subscribed before any request, and reloadList runs before
        // updateOrderList, the same pair of calls the swipe refresh makes.
        presenter.subscribe();
        presenter.reloadList();
        updateOrderList();
        return view;
    }

    public static OrderListFragment createInstance() {
        return new OrderListFragment();
    }

    private void configureRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // Each onLoadMore reported by the scroll listener triggers updateOrderList, which turns on
        // the spinner and calls the presenter just as the first load does.
        recyclerView.addOnScrollListener(new EndlessRecyclerViewScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                updateOrderList();
            }
        });
        // The adapter receives this fragment as its click listener along with the injected logger
        // and the screen name, so injection must already have happened.
        mAdapter = new OrderListAdapter(this, userActionsEventLogger, screenName);
        recyclerView.setAdapter(mAdapter);
    }

    private void configureSwipeRefreshLayout(View view) {
        mSwipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.reloadList();
                updateOrderList();
            }
        });
    }

    private void updateOrderList() {
        // The spinner is set before the presenter is asked and stays on until the presenter calls
        // hideRefreshingStatus.
        mSwipeRefreshLayout.setRefreshing(true);
        presenter.updateOrderList();
    }

    @Override
    public void onOrderClick(OrderListModel order, View view) {
        // Opens the detail screen for the clicked order's id in the R.id.fragment container. The
        // transaction is added to the back stack, so back navigation returns to this list.
        // setCustomAnimations comes before replace because it only applies to operations added
        // after it.
        FragmentManager fragmentManager = getFragmentManager();
        OrderDetailFragment orderDetailFragment = OrderDetailFragment.createInstance(order.getOrderId());
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.addToBackStack("backstack")
                .setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in_back, R.anim.slide_out_back)
                .replace(R.id.fragment, orderDetailFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void hideRefreshingStatus() {
        // The null check covers calls that arrive before onCreateView has set the layout.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void updateOrders(List<OrderListModel> orders) {
        mAdapter.setOrders(orders);
    }

    @Override
    public void updateUnreadNotificationCount(long orderId, long unreadNotificationCount) {
        mAdapter.setUnreadNotificationCount(orderId, unreadNotificationCount);
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before super.onDestroyView stops presenter callbacks from reaching views
        // that are being torn down. onDetach calls unsubscribe again afterwards, so a normal
        // teardown calls it twice.
        presenter.unsubscribe();
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        presenter.unsubscribe();
    }
}
