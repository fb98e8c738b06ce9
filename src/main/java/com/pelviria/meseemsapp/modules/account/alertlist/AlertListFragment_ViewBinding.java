/*
 * Assigns the fragment's refresh layout and list fields from the inflated view by id and type, and
 * clears them again on unbind.
 */
package com.pelviria.meseemsapp.modules.account.alertlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class AlertListFragment_ViewBinding implements Unbinder {
  private AlertListFragment target;

  public AlertListFragment_ViewBinding(AlertListFragment target, View source) {
    this.target = target;

    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
  }

  /**
   * Clears the target first, so a second unbind throws IllegalStateException instead of nulling
   * the fields twice; afterwards the fragment's view fields are null.
   */
  @Override
  public void unbind() {
    AlertListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
