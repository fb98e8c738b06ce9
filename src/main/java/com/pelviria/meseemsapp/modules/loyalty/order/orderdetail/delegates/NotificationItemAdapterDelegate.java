package com.pelviria.meseemsapp.modules.loyalty.order.orderdetail.delegates;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.pelviria.R;
import com.pelviria.domain.usecases.models.OrderNotificationModel;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.Utility;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Delegate that binds notification rows for the order detail list and records the ids of unread
 * notifications it has bound.
 */
public class NotificationItemAdapterDelegate implements AdapterDelegate
{
  public static final int VIEW_TYPE = 101;
  /**
   * Starts at -1 so position 0 animates on its first bind. After that only positions beyond the
   * furthest one animated so far animate, so scrolling back does not replay the effect.
   */
  private int lastPosition = -1;

  private final Set<Long> readNotifications;
  /**
   * Held weakly so the delegate does not keep the data source alive. If it has been collected,
   * binding leaves the row untouched.
   */
  private WeakReference<NotificationItemAdapterDataSource> dataSourceRef;

  public interface NotificationItemAdapterDataSource
  {
    OrderNotificationModel getNotification(int position);
  }

  public NotificationItemAdapterDelegate(NotificationItemAdapterDataSource dataSource)
  {
    dataSourceRef = new WeakReference<>(dataSource);
    readNotifications = new HashSet<>();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent)
  {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new OrderDetailViewHolder(
        inflater.inflate(R.layout.notification_row, parent, false));
  }

  @Override public void onBindViewHolder(int position, RecyclerView.ViewHolder holder)
  {
    if (holder instanceof OrderDetailViewHolder)
    {
      NotificationItemAdapterDataSource dataSource = dataSourceRef.get();
      if (dataSource != null)
      {
        bindViewHolder(position, (OrderDetailViewHolder) holder, dataSource.getNotification(position));
      }
    }
  }

  private void bindViewHolder(int position, OrderDetailViewHolder holder, OrderNotificationModel notification)
  {
    holder.title.setText(notification.getTitle());
    holder.message.setLinksClickable(true);
    // The links in the message only respond to taps because LinkMovementMethod is set below.
    holder.message.setText(Html.fromHtml(StringUtils.getClickableText(notification.getMessage())));
    holder.message.setMovementMethod(LinkMovementMethod.getInstance());
    holder.date.setText(Utility.formatDate(Utility.parseStringAsDate(notification.getCreationDate())));

    // Only unread notifications are recorded. The set keeps each id once, however often the row is
    // rebound.
    if (!notification.isRead())
    {
      readNotifications.add(notification.getNotificationId());
    }

    setAnimation(holder.itemView, position);
  }

  public List<Long> getReadNotifications()
  {
    // Returns a copy, so callers cannot change the recorded set. Its order is unspecified because
    // the source is a HashSet.
    return new ArrayList<>(readNotifications);
  }

  private void setAnimation(View viewToAnimate, int position)
  {
    if (position > lastPosition)
    {
      YoYo.with(Techniques.FadeInUp)
          .duration(200)
          .playOn(viewToAnimate);
      lastPosition = position;
    }
  }

  @Override public boolean isDelegateForViewType(int viewType)
  {
    return viewType == VIEW_TYPE;
  }
}
