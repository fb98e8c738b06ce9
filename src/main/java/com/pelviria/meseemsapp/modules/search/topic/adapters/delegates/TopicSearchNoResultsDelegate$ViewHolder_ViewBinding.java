/*
 * Binds the no-results view holder's text field to the view with id
 * textview_noresults_searched_terms, failing at construction if that view is missing or not the
 * expected TextView type, and releases it on unbind.
 */
package com.pelviria.meseemsapp.modules.search.topic.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class TopicSearchNoResultsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TopicSearchNoResultsDelegate.ViewHolder target;

  public TopicSearchNoResultsDelegate$ViewHolder_ViewBinding(TopicSearchNoResultsDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewSearchedTerms = Utils.findRequiredViewAsType(source, R.id.textview_noresults_searched_terms, "field 'textViewSearchedTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    TopicSearchNoResultsDelegate.ViewHolder target = this.target;
    // Unbinding twice throws, since the target reference is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSearchedTerms = null;
  }
}
