/*
 * Binds order rows in a RecyclerView list: onCreateViewHolder inflates the row layout into an
 * OrderListViewHolder, and onBindViewHolder asks a weakly held data source for the order at a
 * position. It then fills the row's status icon and color, thumbnail, texts, price, date and
 * unread badge. Tapping a row logs an analytics event and then passes the order and row view to a
 * weakly held click listener. A row fades in only when its position is beyond the furthest one
 * animated so far; lastPosition tracks this and is shared by every bind.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.delegates;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.OrderListModel;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.loyalty.order.orderlist.OrderListAdapter;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;
import java.text.NumberFormat;
import java.util.Locale;

public class OrderItemAdapterDelegate implements AdapterDelegate {

    /**
     * The adapter must report this view type for order rows, because isDelegateForViewType matches
     * this value only.
     */
    public static final int VIEW_TYPE = 100;

    /**
     * The listener and data source are held weakly, so this delegate does not keep them alive.
     * Once the listener is collected, a tap still logs analytics but opens nothing; once the data
     * source is collected, binds are skipped.
     */
    private WeakReference<OrderListAdapter.OnOrderClickListener> listener;
    private WeakReference<OrderItemAdapterDataSource> dataSourceRef;
    private AnalyticsEventLogger userActionsEventLogger;
    private String currentScreenName;

    /**
     * Highest position animated so far. The starting value of -1 lets position 0 animate on its
     * first bind.
     */
    private int lastPosition = -1;

    // ==============================================================================
    // Constructor
    // ==============================================================================

    public OrderItemAdapterDelegate(OrderListAdapter.OnOrderClickListener listener, OrderItemAdapterDataSource dataSource, AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.listener = new WeakReference<>(listener);
        this.dataSourceRef = new WeakReference<>(dataSource);
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are built for it.
        View view = inflater.inflate(R.layout.fragment_order_row, parent, false);

        return new OrderListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof OrderListViewHolder) {
            // The data source is resolved on every bind; if it has been collected, the holder
            // keeps whatever it showed before.
            OrderItemAdapterDataSource dataSource = dataSourceRef.get();
            if (dataSource != null) {
                // A null order from the data source is passed on, and bindViewHolder then leaves
                // the row as it was.
                bindViewHolder(position, (OrderListViewHolder) viewHolder, dataSource.getOrder(position));
            }
        }
    }

    private void bindViewHolder(final int position, final OrderListViewHolder orderHolder, final OrderListModel orderListModel) {
        if (orderListModel != null) {
            orderHolder.status.setText(orderListModel.getStatusString());

            // Only these three statuses set an icon and a text color; any other status keeps the
            // status text and changes neither.
            switch (orderListModel.getStatus()) {
                case Processing:
                    orderHolder.imgStatusIcon.setImageDrawable(ContextCompat.getDrawable(orderHolder.itemView.getContext(), R.drawable.ic_requeststatus_waiting));
                    orderHolder.status.setTextColor(ContextCompat.getColor(orderHolder.itemView.getContext(), R.color.blue_light));
                    break;

                case Converted:
                    orderHolder.imgStatusIcon.setImageDrawable(ContextCompat.getDrawable(orderHolder.itemView.getContext(), R.drawable.ic_requeststatus_converted));
                    orderHolder.status.setTextColor(ContextCompat.getColor(orderHolder.itemView.getContext(), R.color.design_green));
                    break;

                case Cancelled:
                    orderHolder.imgStatusIcon.setImageDrawable(ContextCompat.getDrawable(orderHolder.itemView.getContext(), R.drawable.ic_requeststatus_canceled));
                    orderHolder.status.setTextColor(ContextCompat.getColor(orderHolder.itemView.getContext(), R.color.design_red));
                    break;

                default:
                    break;

            }

            // The thumbnail loads asynchronously with the grey logo shown until it arrives, and
            // the image is cropped to a circle.
            Glide.with(orderHolder.itemView.getContext())
                    .load(orderListModel.getThumbnailURL())
                    .placeholder(R.drawable.logo_grey)
                    .circleCrop()
                    .into(orderHolder.imgIcon);

            orderHolder.title.setText(orderListModel.getProductName());
            orderHolder.category.setText(orderListModel.getProductCategory());

            // The integer part of the price picks the plural form and the formatted full value
            // fills it: a price of 1499.5 selects the form for 1499 and shows "1,499.5" under a US
            // English default locale. A price of zero or less leaves the price text untouched.
            if (orderListModel.getPrice() > 0) {

                NumberFormat format = NumberFormat.getNumberInstance(Locale.getDefault());
                String resultString = orderHolder.price.getResources().getQuantityString(
                        R.plurals.prices,
                        orderListModel.getPrice().intValue(),
                        format.format(orderListModel.getPrice()));

                orderHolder.price.setText(resultString);
            }

            // The conversion date arrives as a string, is parsed into a date and is then
            // reformatted for display by Utility.
            orderHolder.date.setText(Utility.formatDate(Utility.parseStringAsDate(orderListModel.getConversionDate())));

            // The click listener is replaced on every bind, so it captures the order of this bind
            // rather than the one a recycled row showed earlier.
            orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Analytics
                    userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("order_lst_item_tppd", currentScreenName)
                            .addAttribute("orderId", orderListModel.getOrderId())
                            .addAttribute("unreadNotificationCount", orderListModel.getUnreadCount())
                    );

                    // Display order
                    if (listener.get() != null) {
                        listener.get().onOrderClick(orderListModel, orderHolder.itemView);
                    }
                }
            });

            // A zero count clears the badge text and uses GONE, so the badge takes no space in the
            // row.
            if (orderListModel.getUnreadCount() > 0) {
                orderHolder.notificationBadge.setText(String.valueOf(orderListModel.getUnreadCount()));
                orderHolder.notificationBadge.setVisibility(View.VISIBLE);
            } else {
                orderHolder.notificationBadge.setText("");
                orderHolder.notificationBadge.setVisibility(View.GONE);
            }

            setAnimation(orderHolder.itemView, position);
        }
    }

    // Here is the key method to apply the animation
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            // Only positions above the furthest animated one play the 200 ms fade-up. After
            // positions 0 to 5 are bound, rebinding 3 while scrolling back shows no animation;
            // binding 6 animates and moves lastPosition to 6.
            YoYo.with(Techniques.FadeInUp).duration(200).playOn(viewToAnimate);
            lastPosition = position;
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    // ==============================================================================
    // Data source for orders
    // ==============================================================================

    public interface OrderItemAdapterDataSource {
        /**
         * Returns the order at an adapter position; a null result leaves that row unbound.
         */
        OrderListModel getOrder(int position);
    }
}
