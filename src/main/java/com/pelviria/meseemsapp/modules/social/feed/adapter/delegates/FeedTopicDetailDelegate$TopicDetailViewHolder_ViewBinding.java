/*
 * Binds each view field of a TopicDetailViewHolder to the matching view in the topic header
 * layout, and clears those fields again on unbind. The constructor looks up seven views by id.
 * Butter Knife's Utils lookups throw when a required view is missing or has the wrong type, and
 * the message names the field. unbind nulls every field and the stored target, so a second call to
 * unbind throws IllegalStateException.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class FeedTopicDetailDelegate$TopicDetailViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; it is set to null by unbind, which is how a repeated unbind is detected.
   */
  private FeedTopicDetailDelegate.TopicDetailViewHolder target;

  public FeedTopicDetailDelegate$TopicDetailViewHolder_ViewBinding(
      FeedTopicDetailDelegate.TopicDetailViewHolder target, View source) {
    this.target = target;

    // rootView is looked up as a plain View with no type check, so any view type with this id is
    // accepted.
    target.rootView = Utils.findRequiredView(source, R.id.topic_header, "field 'rootView'");
    target.topicIconImageView = Utils.findRequiredViewAsType(source, R.id.topic_header_image, "field 'topicIconImageView'", ImageView.class);
    target.topicNameTextView = Utils.findRequiredViewAsType(source, R.id.topic_header_name, "field 'topicNameTextView'", TextView.class);
    target.topicDescriptionTextView = Utils.findRequiredViewAsType(source, R.id.topic_header_description, "field 'topicDescriptionTextView'", TextView.class);
    // Both buttons are the app's own TextView type rather than Button, so the lookup checks for
    // that class.
    target.subscribeButton = Utils.findRequiredViewAsType(source, R.id.topic_header_subscribe, "field 'subscribeButton'", TextView.class);
    target.unsubscribeButton = Utils.findRequiredViewAsType(source, R.id.topic_header_unsubscribe, "field 'unsubscribeButton'", TextView.class);
    target.subscribeLoadingSpinner = Utils.findRequiredViewAsType(source, R.id.topic_subscribe_loading, "field 'subscribeLoadingSpinner'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeedTopicDetailDelegate.TopicDetailViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.topicIconImageView = null;
    target.topicNameTextView = null;
    target.topicDescriptionTextView = null;
    target.subscribeButton = null;
    target.unsubscribeButton = null;
    target.subscribeLoadingSpinner = null;
  }
}
