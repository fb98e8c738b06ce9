/*
 * Connects the summary search fragment's loading indicator and results list to views found under
 * the given root, and clears both on unbind. Each lookup throws an IllegalStateException if the id
 * is absent or the view has the wrong type.
 */
package com.pelviria.meseemsapp.modules.search.summary;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class SummarySearchFragment_ViewBinding implements Unbinder {
  private SummarySearchFragment target;

  public SummarySearchFragment_ViewBinding(SummarySearchFragment target, View source) {
    this.target = target;

    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.progressbar_summary_loadingindicator, "field 'loadingIndicator'", ProgressBar.class);
    target.recyclerViewSearchResults = Utils.findRequiredViewAsType(source, R.id.recyclerview_summary_results, "field 'recyclerViewSearchResults'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SummarySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw at the null check instead of writing
    // the fields again.
    this.target = null;

    target.loadingIndicator = null;
    target.recyclerViewSearchResults = null;
  }
}
