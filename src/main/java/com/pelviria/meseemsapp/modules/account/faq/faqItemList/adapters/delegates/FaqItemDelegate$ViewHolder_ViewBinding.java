/*
 * Binds FaqItemDelegate.ViewHolder's title text and next-item arrow fields to views found by id in
 * the row's layout, and clears both again on unbind.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class FaqItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private FaqItemDelegate.ViewHolder target;

  public FaqItemDelegate$ViewHolder_ViewBinding(FaqItemDelegate.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type; if it does not, the quoted field
    // name is used in the error.
    target.itemTitleText = Utils.findRequiredViewAsType(source, R.id.textview_faqitem_title, "field 'itemTitleText'", TextView.class);
    target.nextItemView = Utils.findRequiredViewAsType(source, R.id.imageview_faqitem_nextitem, "field 'nextItemView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FaqItemDelegate.ViewHolder target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitleText = null;
    target.nextItemView = null;
  }
}
