/*
 * Connects a LoadMorePostsDelegate.ViewHolder to its progress bar: the constructor fills the
 * field, and unbind releases it once.
 */
package com.pelviria.meseemsapp.modules.search.summary.adapters.delegates;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class LoadMorePostsDelegate$ViewHolder_ViewBinding implements Unbinder {
  private LoadMorePostsDelegate.ViewHolder target;

  public LoadMorePostsDelegate$ViewHolder_ViewBinding(LoadMorePostsDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Finds the view by id and casts it to ProgressBar; ButterKnife throws if the id is absent.
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.progressBar2, "field 'loadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    LoadMorePostsDelegate.ViewHolder target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingIndicator = null;
  }
}
