/*
 * Binds the nested RecyclerView and the root layout of the topic list header to
 * TopicListViewHolder fields, and nulls them on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.pelviria.meseemsapp.modules.social.feed.adapter.delegates;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class FeedTopicListDelegate$TopicListViewHolder_ViewBinding implements Unbinder {
  private FeedTopicListDelegate.TopicListViewHolder target;

  public FeedTopicListDelegate$TopicListViewHolder_ViewBinding(
      FeedTopicListDelegate.TopicListViewHolder target, View source) {
    this.target = target;

    // The lookup checks that the view with this id is a RecyclerView.
    target.topicsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_topiclist, "field 'topicsRecyclerView'", RecyclerView.class);
    target.rootView = Utils.findRequiredView(source, R.id.linear_layout_topic, "field 'rootView'");
  }

  @Override
  public void unbind() {
    FeedTopicListDelegate.TopicListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicsRecyclerView = null;
    target.rootView = null;
  }
}
