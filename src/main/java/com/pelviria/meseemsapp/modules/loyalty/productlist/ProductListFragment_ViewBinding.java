/*
 * Binds ProductListFragment's three view fields by resource id. Each lookup throws if the view is
 * missing or has the wrong type. unbind nulls the same fields, and it throws if bindings were
 * already cleared, so it works only once per binding.
 */
package com.pelviria.meseemsapp.modules.loyalty.productlist;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class ProductListFragment_ViewBinding implements Unbinder {
  private ProductListFragment target;

  public ProductListFragment_ViewBinding(ProductListFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.mPointsTextView = Utils.findRequiredViewAsType(source, R.id.points_textview, "field 'mPointsTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductListFragment target = this.target;
    // A second unbind finds target already null and fails with IllegalStateException instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops references to the old view hierarchy. After this the fragment's
    // null-guarded methods, such as showRefreshingStatus, become no-ops.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.mPointsTextView = null;
  }
}
