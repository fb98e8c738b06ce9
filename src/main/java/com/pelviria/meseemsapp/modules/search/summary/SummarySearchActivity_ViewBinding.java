/*
 * Binds the toolbar of a SummarySearchActivity from its layout and clears it again. The
 * one-argument constructor looks up views under the window's decor view, and unbind nulls the
 * field and throws if it is called twice.
 */
package com.pelviria.meseemsapp.modules.search.summary;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class SummarySearchActivity_ViewBinding implements Unbinder {
  private SummarySearchActivity target;

  public SummarySearchActivity_ViewBinding(SummarySearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SummarySearchActivity_ViewBinding(SummarySearchActivity target, View source) {
    this.target = target;

    // Throws an IllegalStateException when the id is absent or the view found is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SummarySearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
