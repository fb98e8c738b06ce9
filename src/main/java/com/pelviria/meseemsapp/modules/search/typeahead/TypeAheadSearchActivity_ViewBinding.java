/*
 * Binds and clears the toolbar field of TypeAheadSearchActivity for ButterKnife. Binding searches
 * a source view for the toolbar id, and unbind releases the activity and nulls the field.
 */
package com.pelviria.meseemsapp.modules.search.typeahead;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class TypeAheadSearchActivity_ViewBinding implements Unbinder {
  private TypeAheadSearchActivity target;

  public TypeAheadSearchActivity_ViewBinding(TypeAheadSearchActivity target) {
    // Without an explicit source, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TypeAheadSearchActivity_ViewBinding(TypeAheadSearchActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if no view has this id or it is not a Toolbar, naming the
    // field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    TypeAheadSearchActivity target = this.target;
    // A second unbind throws rather than silently passing, since the target was cleared by the
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
