/*
 * Wires the more-results ViewHolder's textViewSearchTerms field to the row's
 * textview_searched_terms view when it is constructed. unbind clears that field and its own
 * target, and a second unbind throws IllegalStateException.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class TypeAheadMoreResultsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TypeAheadMoreResultsDelegate.ViewHolder target;

  public TypeAheadMoreResultsDelegate$ViewHolder_ViewBinding(TypeAheadMoreResultsDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or is not this TextView type; the quoted field name is used in
    // that error.
    target.textViewSearchTerms = Utils.findRequiredViewAsType(source, R.id.textview_searched_terms, "field 'textViewSearchTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeAheadMoreResultsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSearchTerms = null;
  }
}
