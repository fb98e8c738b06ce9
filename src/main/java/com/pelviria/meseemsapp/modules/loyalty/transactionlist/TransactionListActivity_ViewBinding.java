/*
 * Binds the activity's toolbar and recycler view fields by looking up their ids under a source
 * view, which by default is the window's decor view. The lookup fails if a view is missing or has
 * the wrong type. unbind clears both fields and this binding's target, so a second call throws.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class TransactionListActivity_ViewBinding implements Unbinder {
  private TransactionListActivity target;

  public TransactionListActivity_ViewBinding(TransactionListActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public TransactionListActivity_ViewBinding(TransactionListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.points_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TransactionListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
