/*
 * Binds the icon, subscription-mark and name views of a topic row to TopicViewHolder fields, and
 * nulls them on unbind. A missing view or a view of the wrong type throws during the lookup. A
 * second unbind throws IllegalStateException.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class FeedTopicListAdapter$TopicViewHolder_ViewBinding implements Unbinder {
  private FeedTopicListAdapter.TopicViewHolder target;

  public FeedTopicListAdapter$TopicViewHolder_ViewBinding(
      FeedTopicListAdapter.TopicViewHolder target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.topic_image, "field 'image'", ImageView.class);
    target.imageSubscription = Utils.findRequiredViewAsType(source, R.id.topic_subscription_image, "field 'imageSubscription'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.topic_name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedTopicListAdapter.TopicViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.imageSubscription = null;
    target.name = null;
  }
}
