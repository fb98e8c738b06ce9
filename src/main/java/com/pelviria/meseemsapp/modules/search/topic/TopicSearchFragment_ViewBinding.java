/*
 * Binds the fragment's results list and progress bar fields to the views with those ids inside a
 * given root view, and sets both fields back to null on unbind. The fragment binds to its inflated
 * layout in onCreateView and unbinds in onDestroyView, so the fields are usable only between those
 * two points.
 */
package com.pelviria.meseemsapp.modules.search.topic;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class TopicSearchFragment_ViewBinding implements Unbinder {
  private TopicSearchFragment target;

  @UiThread
  public TopicSearchFragment_ViewBinding(TopicSearchFragment target, View source) {
    this.target = target;

    // A view that is missing or of another type makes this throw, with the field name in the
    // message.
    target.recyclerViewSearchResults = Utils.findRequiredViewAsType(source, R.id.recyclerview_topicsearch_results, "field 'recyclerViewSearchResults'", RecyclerView.class);
    target.progressBarLoadingIndicator = Utils.findRequiredViewAsType(source, R.id.progressbar_topicsearch_loadingindicator, "field 'progressBarLoadingIndicator'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSearchFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewSearchResults = null;
    target.progressBarLoadingIndicator = null;
  }
}
