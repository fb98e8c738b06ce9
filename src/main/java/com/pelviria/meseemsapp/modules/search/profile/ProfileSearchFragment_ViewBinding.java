/*
 * Binds the fragment's results list and progress bar from the inflated view, and unbind() nulls
 * both fields again; each instance can be unbound only once.
 */
package com.pelviria.meseemsapp.modules.search.profile;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class ProfileSearchFragment_ViewBinding implements Unbinder {
  private ProfileSearchFragment target;

  public ProfileSearchFragment_ViewBinding(ProfileSearchFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.recyclerViewSearchResults = Utils.findRequiredViewAsType(source, R.id.recyclerview_profilesearch_results, "field 'recyclerViewSearchResults'", RecyclerView.class);
    target.progressBarLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.progressbar_profilesearch_loadingindicator, "field 'progressBarLoadingIndicator'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ProfileSearchFragment target = this.target;
    // A second unbind() throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearchResults = null;
    target.progressBarLoadingIndicator = null;
  }
}
