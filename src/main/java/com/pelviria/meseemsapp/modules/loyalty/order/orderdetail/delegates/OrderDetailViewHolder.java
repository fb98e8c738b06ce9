package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.delegates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

/**
 * Looks up the title, message and date views of a notification_row layout once, when the holder is
 * created, so binding does not repeat the lookups.
 */
public class OrderDetailViewHolder extends RecyclerView.ViewHolder
{
  public TextView title;
  public TextView message;
  public TextView date;

  public OrderDetailViewHolder(View itemView)
  {
    super(itemView);
    title = itemView.findViewById(R.id.activity_notification_title);
    message = itemView.findViewById(R.id.activity_notification_message);
    date = itemView.findViewById(R.id.activity_notification_date);
  }
}
