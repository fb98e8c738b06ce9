/*
 * Binds UnavailableContentDelegate.ViewHolder's error message field to its view by id, and clears
 * it on unbind.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.adapters.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class UnavailableContentDelegate$ViewHolder_ViewBinding implements Unbinder {
  private UnavailableContentDelegate.ViewHolder target;

  public UnavailableContentDelegate$ViewHolder_ViewBinding(
      UnavailableContentDelegate.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming errorMessageText if the layout lacks this id or the view there is
    // not this TextView type.
    target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.textview_faqitem_errormessage, "field 'errorMessageText'", TextView.class);
  }

  @Override
  public void unbind() {
    UnavailableContentDelegate.ViewHolder target = this.target;
    // Guards against a second unbind, since the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.errorMessageText = null;
  }
}
