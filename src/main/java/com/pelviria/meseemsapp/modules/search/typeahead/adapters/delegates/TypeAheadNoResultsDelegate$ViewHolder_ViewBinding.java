/*
 * Wires the no-results ViewHolder's textViewSearchedTerms field to the row's
 * textview_noresults_searched_terms view when it is constructed. unbind clears that field and its
 * own target, and a second unbind throws IllegalStateException.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class TypeAheadNoResultsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TypeAheadNoResultsDelegate.ViewHolder target;

  public TypeAheadNoResultsDelegate$ViewHolder_ViewBinding(TypeAheadNoResultsDelegate.ViewHolder target, View source) {
    this.target = target;

    // Throws if the view is missing or is not this TextView type; the quoted field name is used in
    // that error.
    target.textViewSearchedTerms = Utils.findRequiredViewAsType(source, R.id.textview_noresults_searched_terms, "field 'textViewSearchedTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    TypeAheadNoResultsDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSearchedTerms = null;
  }
}
