/*
 * Finds the fragment's three TextView fields by id in the given root view, failing if any view is
 * missing or has another type; unbind nulls them again.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class NotificationDetailsFragment_ViewBinding implements Unbinder {
  private NotificationDetailsFragment target;

  public NotificationDetailsFragment_ViewBinding(NotificationDetailsFragment target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.activity_notification_title, "field 'title'", TextView.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.activity_notification_message, "field 'message'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.activity_notification_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    NotificationDetailsFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which marks this binding as used up.
    this.target = null;

    target.title = null;
    target.message = null;
    target.date = null;
  }
}
