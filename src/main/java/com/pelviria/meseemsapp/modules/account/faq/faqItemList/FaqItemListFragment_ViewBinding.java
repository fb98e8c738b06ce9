/*
 * Binds the two view fields of FaqItemListFragment by id when constructed and clears them on
 * unbind.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.ui.widget.stateview.StateView;

public class FaqItemListFragment_ViewBinding implements Unbinder {
  private FaqItemListFragment target;

  public FaqItemListFragment_ViewBinding(FaqItemListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is missing
    // from the layout or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_faq_items, "field 'recyclerView'", RecyclerView.class);
    target.stateView = Utils.findRequiredViewAsType(source, R.id.single_message_view, "field 'stateView'", StateView.class);
  }

  @Override
  public void unbind() {
    FaqItemListFragment target = this.target;
    // A second unbind throws, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.stateView = null;
  }
}
