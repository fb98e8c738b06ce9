/*
 * Shows a list of alerts in a RecyclerView, one row per AlertModel, with its message, formatted
 * creation date, an icon picked from the event code and a background that marks read versus
 * unread. The fragment hands in the list through setAlerts. Binding a row wires its tap to the
 * presenter and to an analytics event. Binding the last row asks the presenter for more items
 * starting from that alert's id, so paging is driven by scrolling to the end.
 */
package com.pelviria.meseemsapp.modules.account.alertlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.AlertModel;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.analytics.userActions.UserActionAnalyticsEvent;
import com.pelviria.meseemsapp.modules.account.alertlist.presenter.AlertListContract;

import java.util.ArrayList;
import java.util.List;

public class AlertListAdapter extends RecyclerView.Adapter<AlertListAdapter.ViewHolder> {

    /**
     * Looks up the row's four child views once when the row is inflated, so each bind only sets
     * values on them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);
            containerView = itemView.findViewById(R.id.relativelayout_item_alert_container);
            iconImageView = (ImageView) itemView.findViewById(R.id.imageview_item_alert_icon);
            messageTextView = (TextView) itemView.findViewById(R.id.textview_item_alert_message);
            dateTextView = (TextView) itemView.findViewById(R.id.textview_item_alert_date);

        }

        final View containerView;
        final ImageView iconImageView;
        final TextView messageTextView;
        final TextView dateTextView;
    }

    private final AlertListContract.Actions presenter;
    private AnalyticsEventLogger userActionsEventLogger;
    private String currentScreenName;
    /**
     * Starts empty so getItemCount and getOffsetId work before the first setAlerts; after that it
     * holds the caller's list itself, not a copy.
     */
    private List<AlertModel> alertViewModels = new ArrayList<>();

    public AlertListAdapter(AlertListContract.Actions presenter, final AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        this.presenter = presenter;
        this.userActionsEventLogger = userActionsEventLogger;
        this.currentScreenName = currentScreenName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = inflater.inflate(R.layout.alert_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final AlertModel alert = alertViewModels.get(position);
        holder.messageTextView.setText(alert.getMessage());
        holder.dateTextView.setText(Utility.formatDate(alert.getCreationDate()));
        holder.iconImageView.setImageResource(getImageFromEventCode(alert.getEventCode()));
        // A new listener is set on every bind, so a recycled row always reports the alert it now
        // shows, not the one it held before.
        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onAlertClicked(alert);
                userActionsEventLogger.log(UserActionAnalyticsEvent.createEvent("alrt_lst_item_tppd", currentScreenName));
            }
        });
        // Both branches set a color because holders are reused; without the else, an unread row
        // could keep the read color of an earlier alert.
        if (alert.isRead()) {
            holder.containerView.setBackgroundColor(ContextCompat.getColor(holder.containerView.getContext(), R.color.window_background));
        } else {
            holder.containerView.setBackgroundColor(ContextCompat.getColor(holder.containerView.getContext(), R.color.whiteColor));
        }

        // Only the final position triggers loading. With three alerts, binding position 2 passes
        // that alert's id as the offset. This runs each time that row is bound, including after
        // setAlerts rebinds everything.
        if (alertViewModels.size() - 1 == position) {
            presenter.onLoadMoreItemsFromOffset(alert.getAlertId());
        }
    }

    @Override
    public int getItemCount() {
        return alertViewModels.size();
    }

    public void setAlerts(List<AlertModel> alertViewModels) {
        this.alertViewModels = alertViewModels;
        notifyDataSetChanged();
    }

    /**
     * Returns the id of the last alert, the same offset the last-row bind passes; with an empty
     * list it returns Long.MAX_VALUE instead.
     */
    public long getOffsetId() {
        if (alertViewModels.size() > 0) {
            return alertViewModels.get(alertViewModels.size() - 1).getAlertId();
        }
        return Long.MAX_VALUE;
    }

    private int getImageFromEventCode(int eventCode) {
        // Both survey codes share one icon, and any code without a case, such as 700 or 0, gets
        // the generic alert icon.
        switch (eventCode) {
            case EventCode.NewPostComment:
                return R.drawable.ic_notification_thumbnail_comment;
            case EventCode.NewPostReply:
                return R.drawable.ic_notification_thumbnail_reply;
            case EventCode.NewReward:
                return R.drawable.ic_notification_thumbnail_reward;
            case EventCode.NewAppUserTrophy:
                return R.drawable.ic_notification_thumbnail_trophy;
            case EventCode.NewPublication:
                return R.drawable.ic_notification_thumbnail_publication;
            case EventCode.NewAppUserSurvey:
            case EventCode.ExtendAppUserSurvey:
                return R.drawable.ic_notification_thumbnail_survey;
            case EventCode.NewPostUpvote:
                return R.drawable.ic_notification_thumbnail_upvotes;
            default:
                return R.drawable.ic_notification_thumbnail_alert;
        }
    }
}
