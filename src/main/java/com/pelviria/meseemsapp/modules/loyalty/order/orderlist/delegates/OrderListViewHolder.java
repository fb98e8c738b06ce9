/*
 * Holds the views of one order row, looking each up once by id in the inflated row so binding code
 * can set them directly instead of searching on every bind.
 */
package com.pelviria.meseemsapp.modules.loyalty.order.orderlist.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;

public class OrderListViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imgIcon;         // Prize image
    public final TextView title;            // Title of the prize
    public final TextView category;         // Category of the prize
    public final TextView date;             // Date
    public final TextView status;
    public final TextView price;            // price
    public final ImageView imgStatusIcon;
    public final TextView notificationBadge;

    public OrderListViewHolder(View itemView) {
        super(itemView);
        // Every id must exist in the layout passed in. findViewById returns null for an id it
        // cannot find, and that field would then be null when a bind uses it.
        imgIcon = itemView.findViewById(R.id.fragment_prize_history_imgIcon);
        title = itemView.findViewById(R.id.fragment_prize_history_title);
        category = itemView.findViewById(R.id.fragment_prize_category);
        date = itemView.findViewById(R.id.fragment_prize_history_date);
        status = itemView.findViewById(R.id.fragment_prize_history_status);
        price = itemView.findViewById(R.id.fragment_prize_history_price);
        imgStatusIcon = itemView.findViewById(R.id.img_status_icon);
        notificationBadge = itemView.findViewById(R.id.notification_badge);
    }
}
