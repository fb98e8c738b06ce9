/*
 * Shows the loyalty product catalogue in a two-column grid with pull-to-refresh, the user's points
 * balance, and an orders menu icon that gets a badge when there are unread notifications. onAttach
 * builds the Dagger component, which injects the presenter and analytics logger. onCreateView
 * binds views, sets up refresh and the grid, and requests the first load. onResume sets the title,
 * asks for points and subscribes the presenter, and onDestroy unsubscribes it. The presenter
 * reports back through the View methods. The unread flag is stored and the menu invalidated, so
 * onPrepareOptionsMenu can choose the icon.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.flutter.FlutterBridge;
import com.pelviria.meseemsapp.modules.loyalty.order.OrderActivity;
import com.pelviria.meseemsapp.modules.loyalty.productlist.adapters.ProductListAdapter;
import com.pelviria.meseemsapp.modules.loyalty.productlist.adapters.delegates.CategoryTitleDelegate;
import com.pelviria.meseemsapp.modules.loyalty.productlist.adapters.delegates.ProductItemDelegate;
import com.pelviria.meseemsapp.modules.loyalty.productlist.di.DaggerProductListComponent;
import com.pelviria.meseemsapp.modules.loyalty.productlist.di.ProductListModule;
import com.pelviria.meseemsapp.modules.main.main.MainActivityCallback;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ProductListFragment extends Fragment implements ProductListContract.View, ProductListAdapterOnClickListener {

    public static final int POS = 2;
    /**
     * Bundle key under which newInstance stores the title and getTitle reads it back.
     */
    private static final String ACTION_BAR_TITLE_EXTRA = "title";

    @Inject
    ProductListContract.Actions presenter;

    @Inject
    AnalyticsEventLogger userActionsEventLogger;

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.points_textview)
    TextView mPointsTextView;


    /**
     * Created in configureRecyclerView during onCreateView, so it is null before the view exists.
     */
    private ProductListAdapter mAdapter;
    /**
     * Starts false, so the plain orders icon shows until the presenter reports unread
     * notifications.
     */
    private boolean hasUnreadNotifications;
    /**
     * Passed to the adapter so its analytics events carry this screen name.
     */
    private final String screenName = "ProductList";

    public ProductListFragment() {
        // Required empty public constructor
    }


    public static ProductListFragment newInstance(String title) {
        // The title goes into the arguments bundle rather than a field, so Android restores it
        // when it recreates the fragment.
        ProductListFragment fragment = new ProductListFragment();
        Bundle args = new Bundle();
        args.putString(ACTION_BAR_TITLE_EXTRA, title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Injection must happen here because onCreateView already calls the presenter through
        // refreshProductList. This fragment is passed to the module as the view.
        DaggerProductListComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .productListModule(new ProductListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_listing, container, false);
        ButterKnife.bind(this, view);

        // The recycler view must be configured before refreshProductList so the adapter exists and
        // can be cleared before the first load.
        configureSwipeRefreshLayout();
        configureRecyclerView();
        setHasOptionsMenu(true);
        refreshProductList();
        FlutterBridge.cache(getContext(), FlutterBridge.productDetailRoute);

        return view;
    }

    private void configureRecyclerView() {
        mRecyclerView.setHasFixedSize(true);
        mAdapter = new ProductListAdapter(this, userActionsEventLogger, screenName);
        mRecyclerView.setAdapter(mAdapter);
        // Two columns. The span lookup below lets some rows take the full width.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(getSpanSize());
        mRecyclerView.setLayoutManager(gridLayoutManager);
    }

    private GridLayoutManager.SpanSizeLookup getSpanSize() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Category titles span both columns, products a single column
                switch (mAdapter.getItemViewType(position)) {
                    // Example: a title followed by three products lays out as a full-width title
                    // row, a row of two products, then one product alone on the next row.
                    case CategoryTitleDelegate.VIEWTYPE:
                        return 2;
                    case ProductItemDelegate.VIEWTYPE:
                        return 1;
                    default:
                        return -1;
                }
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // The title is set first, then points are requested, then the presenter subscribes. This
        // runs on every resume.
        configureActionBar();
        presenter.getUserpointsFlow();
        presenter.subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the presenter's subscriptions when the fragment is destroyed, not on pause.
        presenter.unsubscribe();
    }

    /**
     * Method to set the listener to the layout but only load the list
     * when the screen is created or refreshed by the user.
     */
    private void configureSwipeRefreshLayout() {
        // Each pull clears the shown rows and reloads. The layout's spinner keeps showing until
        // showRefreshingStatus(false) is called.
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshProductList();
            }
        });
    }

    private void refreshProductList() {
        // The adapter is null only if this runs before configureRecyclerView. The presenter is
        // still asked to reload in that case.
        if (mAdapter != null) {
            mAdapter.clear();
        }
        presenter.refreshProductList();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // The icon is not chosen here. onPrepareOptionsMenu picks it each time the menu is
        // prepared.
        inflater.inflate(R.menu.menu_product, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Show the orders icon, with a badge when there are unread notifications
        MenuItem menuItem = menu.findItem(R.id.action_show_orders);
        // The orders item may be missing from the menu, in which case the icon is left alone.
        if (menuItem != null) {
            if (hasUnreadNotifications) {
                menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_meuspedidos_badget));
            } else {
                menuItem.setIcon(ContextCompat.getDrawable(getContext(), R.drawable.ic_meuspedidos));
            }
        }
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Logs the analytics event before starting OrderActivity with an openAt extra of 2, then
        // applies the slide animation.
        if (id == R.id.action_show_orders) {
            userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("nvgt_to_order_lst_scrn_tppd", "ProductList"));
            Intent intent = new Intent(getContext(), OrderActivity.class);
            intent.putExtra("openAt", 2);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClickListener(Intent intent, Bundle options) {
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // This is a reference comparison: only the shared Bundle.EMPTY instance takes the
        // no-options path, and any other bundle, even an empty one, is passed to startActivity.
        if (options == Bundle.EMPTY)
            this.startActivity(intent);
        else
            this.startActivity(intent, options);
    }

    @Override
    public void showUserPoints(Long balance) {
        // Example: a balance of 1234 picks the plural form for 1234 and is formatted in the
        // default locale, giving 1,234 in English. intValue only affects which plural is chosen
        // and wraps for values beyond int range.
        mAdapter.setUserPoints(balance);
        final String userBalance = getResources().
                getQuantityString(R.plurals.userBalance, balance.intValue(), NumberFormat.getNumberInstance(Locale.getDefault()).format(balance));
        this.mPointsTextView.setText(userBalance);
        // The adapter holds a copy of the points too, so every row is redrawn to show the new
        // balance.
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateProductsList(List<Object> productList) {
        mAdapter.updateProductsList(productList);
    }

    @Override
    public void showRefreshingStatus(boolean visibility) {
        // The swipe layout is null until views are bound, so calls that arrive earlier are
        // ignored.
        if (mSwipeRefreshLayout != null) {
            mSwipeRefreshLayout.setRefreshing(visibility);
        }
    }

    @Override
    public void setHasUnreadNotifications(boolean hasUnreadNotifications) {
        this.hasUnreadNotifications = hasUnreadNotifications;
        // Invalidating the menu makes onPrepareOptionsMenu run again and swap between the plain
        // and badged icons.
        getActivity().invalidateOptionsMenu();
    }

    public void configureActionBar() {
        // The title is set only while this fragment is both visible to the user and resumed, so a
        // fragment that is not visible does not overwrite the title. Activities that are not
        // MainActivityCallback get no title.
        if (getUserVisibleHint() && isResumed()) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                if (activity instanceof MainActivityCallback) {
                    ((MainActivityCallback) activity).setActionBarTitle(getTitle());
                }
            }
        }
    }

    private String getTitle() {
        Bundle args = getArguments();
        if (args != null) {
            // Returns an empty title when the key is absent or there are no arguments.
            return args.getString(ACTION_BAR_TITLE_EXTRA, "");

        }
        return "";
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers visibility arriving after resume. onResume covers the case where the fragment was
        // already visible.
        if (isVisibleToUser && isResumed()) {
            configureActionBar();
        }
    }
}
