/*
 * Finds FeedFragment's two bound views by id in the given root view and assigns them to its
 * fields. unbind clears both fields and refuses to run a second time.
 */
package com.pelviria.meseemsapp.modules.social.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class FeedFragment_ViewBinding implements Unbinder {
  private FeedFragment target;

  public FeedFragment_ViewBinding(FeedFragment target, View source) {
    this.target = target;

    // The quoted field name appears in the error thrown when the view is missing or has the wrong
    // type.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.postListRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'postListRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FeedFragment target = this.target;
    // target is set to null before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.postListRecyclerView = null;
  }
}
