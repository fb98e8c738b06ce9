/*
 * Binds and unbinds the two text views of the first selection header holder through ButterKnife.
 * The constructor looks up the title and the description by id in the source view. It throws if
 * either id is missing or has the wrong type. unbind clears both fields and the target, so it may
 * be called only once.
 */
package com.pelviria.meseemsapp.modules.social.topicselection.topicFirstSelectionList.delegate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class HeaderFirstSelectionTopicsAdapterDelegate$HeaderFirstTopicSelectionViewHolder_ViewBinding implements Unbinder {
  private HeaderFirstSelectionTopicsAdapterDelegate.HeaderFirstTopicSelectionViewHolder target;

  public HeaderFirstSelectionTopicsAdapterDelegate$HeaderFirstTopicSelectionViewHolder_ViewBinding(HeaderFirstSelectionTopicsAdapterDelegate.HeaderFirstTopicSelectionViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.interested_topic_content_type, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.interested_topic_content_selection_hint, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    HeaderFirstSelectionTopicsAdapterDelegate.HeaderFirstTopicSelectionViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.description = null;
  }
}
