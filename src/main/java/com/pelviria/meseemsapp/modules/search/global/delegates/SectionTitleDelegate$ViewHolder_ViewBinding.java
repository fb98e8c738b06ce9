/*
 * Connects a SectionTitleDelegate.ViewHolder to its title text view. The constructor looks up the
 * view by id in the inflated row and stores it in the holder, and unbind releases that reference.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class SectionTitleDelegate$ViewHolder_ViewBinding implements Unbinder {
  private SectionTitleDelegate.ViewHolder target;

  public SectionTitleDelegate$ViewHolder_ViewBinding(SectionTitleDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewSectionTitle = Utils.findRequiredViewAsType(source, R.id.textview_section_title, "field 'textViewSectionTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    SectionTitleDelegate.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewSectionTitle = null;
  }
}
