/*
 * Connects a TopicItemDelegate.ViewHolder to its thumbnail image and to its type and title text
 * views. Each view is looked up by id in the row view and stored in the holder, and unbind later
 * nulls all three references so the holder no longer points at the views.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class TopicItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TopicItemDelegate.ViewHolder target;

  public TopicItemDelegate$ViewHolder_ViewBinding(TopicItemDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewResultThumb = Utils.findRequiredViewAsType(source, R.id.imageview_search_result_thumb, "field 'imageViewResultThumb'", ImageView.class);
    target.textViewResultType = Utils.findRequiredViewAsType(source, R.id.textview_search_result_type, "field 'textViewResultType'", TextView.class);
    target.textViewResultTitle = Utils.findRequiredViewAsType(source, R.id.textview_search_result_title, "field 'textViewResultTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicItemDelegate.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewResultThumb = null;
    target.textViewResultType = null;
    target.textViewResultTitle = null;
  }
}
