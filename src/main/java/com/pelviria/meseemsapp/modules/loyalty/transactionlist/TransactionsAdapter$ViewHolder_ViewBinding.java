/*
 * Fills a transaction row holder's points, date and description text views by id from its item
 * view. It throws if any of them is absent or is not a TextView. unbind nulls the three fields and
 * drops the holder, and a second unbind throws because the target is already null.
 */
package com.pelviria.meseemsapp.modules.loyalty.transactionlist;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class TransactionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TransactionsAdapter.ViewHolder target;

  public TransactionsAdapter$ViewHolder_ViewBinding(TransactionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // These ids must exist in transaction_row, the layout that onCreateViewHolder inflates for
    // every view type.
    target.points = Utils.findRequiredViewAsType(source, R.id.textView_transrow_points, "field 'points'", TextView.class);
    target.date = Utils.findRequiredViewAsType(source, R.id.textView_transrow_date, "field 'date'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.textView_transrow_desc, "field 'description'", TextView.class);
  }

  @Override
  public void unbind() {
    TransactionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.points = null;
    target.date = null;
    target.description = null;
  }
}
