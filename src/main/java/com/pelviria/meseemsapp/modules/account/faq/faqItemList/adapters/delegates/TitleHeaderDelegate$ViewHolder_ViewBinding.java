/*
 * Binds TitleHeaderDelegate.ViewHolder's title text field to its view by id, and clears it on
 * unbind.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class TitleHeaderDelegate$ViewHolder_ViewBinding implements Unbinder {
  private TitleHeaderDelegate.ViewHolder target;

  public TitleHeaderDelegate$ViewHolder_ViewBinding(TitleHeaderDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // Uses the same view id as the FAQ question row's title, but looks it up within the header
    // layout.
    target.itemTitleText = Utils.findRequiredViewAsType(source, R.id.textview_faqitem_title, "field 'itemTitleText'", TextView.class);
  }

  @Override
  public void unbind() {
    TitleHeaderDelegate.ViewHolder target = this.target;
    // Unbinding twice throws, because the target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTitleText = null;
  }
}
