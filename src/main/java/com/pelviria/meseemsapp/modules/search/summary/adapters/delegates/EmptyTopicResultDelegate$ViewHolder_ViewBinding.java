/*
 * Connects an EmptyTopicResultDelegate.ViewHolder to its inflated row: the constructor fills the
 * holder's text view, and unbind releases it once.
 */
package com.pelviria.meseemsapp.modules.search.summary.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class EmptyTopicResultDelegate$ViewHolder_ViewBinding implements Unbinder {
  private EmptyTopicResultDelegate.ViewHolder target;

  public EmptyTopicResultDelegate$ViewHolder_ViewBinding(EmptyTopicResultDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Finds the view by id and casts it; ButterKnife throws if the row lacks that id, so the field
    // never starts out null.
    target.textViewSearchedTerms = Utils.findRequiredViewAsType(source, R.id.textview_noresults_searched_terms, "field 'textViewSearchedTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyTopicResultDelegate.ViewHolder target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSearchedTerms = null;
  }
}
