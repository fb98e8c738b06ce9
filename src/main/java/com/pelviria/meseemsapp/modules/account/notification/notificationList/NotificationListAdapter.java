/*
 * Supplies notification rows to a RecyclerView and keeps its own list sorted by notification id,
 * highest first. Callers pass models in through setData, which appends, or addAll, which replaces.
 * Both paths re-sort and then redraw the whole list. Each bound row shows the title, a relative
 * age and the message, and is styled by its read state. A tap logs an analytics event carrying the
 * notification id, then passes the model to the click listener.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.NotificationModel;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.ViewHolder> {

    private List<NotificationModel> data;
    /**
     * Held weakly, so the adapter, which the RecyclerView keeps, does not by itself keep the
     * listener reachable.
     */
    private WeakReference<OnNotificationClickListener> listener;
    private AnalyticsEventLogger userActionsEventLogger;
    /**
     * Screen name attached to every row-tap analytics event.
     */
    private final String currentScreenName;

    NotificationListAdapter(OnNotificationClickListener listener, String screenName, AnalyticsEventLogger userActionsEventLogger) {
        this.listener = new WeakReference<>(listener);
        this.data = new ArrayList<>();
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = screenName;
    }

    /**
     * Appends to the current rows rather than replacing them; for example, 3 existing rows plus 2
     * new ones gives 5 rows, re-sorted together.
     */
    public void setData(List<NotificationModel> list) {
        this.data.addAll(list);
        sort();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_notifications_listview_row, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        final NotificationModel notificationModel = data.get(position);
        viewHolder.txtTitle.setText(notificationModel.getTitle());
        // Read rows get the read icon on the window background colour; unread rows get another
        // icon on white.
        if (notificationModel.isRead()) {
            viewHolder.img.setImageResource(R.drawable.notification_read);
            viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(viewHolder.itemView.getContext(), R.color.window_background));
        } else {
            viewHolder.img.setImageResource(R.drawable.group_2);
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
        // The date text is a time difference computed by Utility.getTimeDiff from the creation
        // date and the row's context.
        viewHolder.txtDate.setText(Utility.getTimeDiff(notificationModel.getCreationDate(), viewHolder.itemView.getContext()));
        // Newlines become spaces so a multi-line message reads as one run of text; for example,
        // "Hi\nthere" becomes "Hi there".
        viewHolder.txtDetails.setText(notificationModel.getMessage().replaceAll("\n", " "));
        // A new click listener is set on every bind because holders are recycled, and the listener
        // must capture the model now at this position.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is logged with the notification id before the listener is called.
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("msg_lst_item_tppd", currentScreenName)
                        .addAttribute("notificationId", notificationModel.getNotificationId()));
                if (listener != null) {
                    listener.get().onNotificationClick(notificationModel);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView txtTitle;
        TextView txtDetails;
        TextView txtDate;
        ImageView img;

        ViewHolder(View v) {
            super(v);
            txtTitle = (TextView) v.findViewById(R.id.fragment_notifications_listview_row_title);
            txtDetails = (TextView) v.findViewById(R.id.fragment_notifications_listview_row_info);
            img = (ImageView) v.findViewById(R.id.imageView6);
            txtDate = (TextView) v.findViewById(R.id.fragment_notifications_listview_date);
        }
    }

    public void addAll(List<NotificationModel> list) {
        // Clears first, so afterwards the adapter holds exactly the given list.
        data.clear();
        data.addAll(list);
        sort();
    }

    private void sort() {
        Collections.sort(data, new Comparator<NotificationModel>() {
            @Override
            public int compare(NotificationModel lhs, NotificationModel rhs) {
                // A higher id sorts first: ids 3, 7, 5 end up as 7, 5, 3.
                return lhs.getNotificationId() > rhs.getNotificationId() ? -1 : 1;
            }
        });
        // The whole list is notified because sorting can move any row.
        this.notifyDataSetChanged();
    }

    /**
     * Implemented by the list fragment, which marks the tapped model read and opens its details.
     */
    public interface OnNotificationClickListener {

        void onNotificationClick(NotificationModel notification);
    }

}
