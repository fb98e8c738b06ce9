/*
 * Assigns the header row's search-terms text view to the holder field, throwing with the field
 * name if the layout lacks it, and sets it back to null on unbind.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class SearchHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SearchHeaderDelegate.ViewHolder target;

  public SearchHeaderDelegate$ViewHolder_ViewBinding(SearchHeaderDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewSearchTerms = Utils.findRequiredViewAsType(source, R.id.textview_searched_terms, "field 'textViewSearchTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchHeaderDelegate.ViewHolder target = this.target;
    // Only the first unbind gets past this check, and later calls throw because target has been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSearchTerms = null;
  }
}
