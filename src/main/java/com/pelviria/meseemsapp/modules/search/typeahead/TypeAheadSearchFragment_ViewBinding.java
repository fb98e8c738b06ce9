/*
 * Looks up the fragment's results list and loading spinner in an inflated view and assigns them to
 * its fields. unbind sets those fields back to null.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class TypeAheadSearchFragment_ViewBinding implements Unbinder {
  private TypeAheadSearchFragment target;

  public TypeAheadSearchFragment_ViewBinding(TypeAheadSearchFragment target, View source) {
    this.target = target;

    // Throws if no view has this id or the view is not of the given type. The quoted field name is
    // used in that error.
    target.recyclerViewSearchResults = Utils.findRequiredViewAsType(source, R.id.recyclerview_typeahead_results, "field 'recyclerViewSearchResults'", RecyclerView.class);
    target.progressBarLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.progressbar_typeahead_loadingindicator, "field 'progressBarLoadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    TypeAheadSearchFragment target = this.target;
    // A second unbind throws, because the first one forgets the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearchResults = null;
    target.progressBarLoadingIndicator = null;
  }
}
