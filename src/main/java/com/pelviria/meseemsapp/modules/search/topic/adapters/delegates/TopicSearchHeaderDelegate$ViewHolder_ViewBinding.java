/*
 * Binds the header view holder's search-terms text field to the view with id
 * textview_searched_terms, failing in the constructor if that view is missing or of another type,
 * and clears the field on unbind.
 */
package com.pelviria.meseemsapp.modules.search.topic.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class TopicSearchHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TopicSearchHeaderDelegate.ViewHolder target;

  public TopicSearchHeaderDelegate$ViewHolder_ViewBinding(TopicSearchHeaderDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewSearchTerms = Utils.findRequiredViewAsType(source, R.id.textview_searched_terms, "field 'textViewSearchTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicSearchHeaderDelegate.ViewHolder target = this.target;
    // A second unbind throws rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSearchTerms = null;
  }
}
