/*
 * Connects the header view holder's search-terms text view to the matching view in an inflated
 * row, and clears that reference again on unbind. ButterKnife's required lookup fails if the
 * layout lacks that id.
 */
package com.pelviria.meseemsapp.modules.search.profile.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class ProfileSearchHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private ProfileSearchHeaderDelegate.ViewHolder target;

  public ProfileSearchHeaderDelegate$ViewHolder_ViewBinding(ProfileSearchHeaderDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewSearchTerms = Utils.findRequiredViewAsType(source, R.id.textview_searched_terms, "field 'textViewSearchTerms'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileSearchHeaderDelegate.ViewHolder target = this.target;
    // Clearing target before the field makes a second unbind throw instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSearchTerms = null;
  }
}
