/*
 * Assigns the three views of a typeahead result row to the profile holder's fields and clears them
 * on unbind. Each view is looked up by id and cast, and the lookup throws, naming the field, when
 * the layout lacks the view. A second unbind throws because target is already null.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class ProfileItemDelegate$ViewHolder_ViewBinding implements Unbinder {
  private ProfileItemDelegate.ViewHolder target;

  public ProfileItemDelegate$ViewHolder_ViewBinding(ProfileItemDelegate.ViewHolder target,
      View source) {
    this.target = target;

    target.imageViewResultThumb = Utils.findRequiredViewAsType(source, R.id.imageview_search_result_thumb, "field 'imageViewResultThumb'", ImageView.class);
    target.textViewResultType = Utils.findRequiredViewAsType(source, R.id.textview_search_result_type, "field 'textViewResultType'", TextView.class);
    target.textViewResultTitle = Utils.findRequiredViewAsType(source, R.id.textview_search_result_title, "field 'textViewResultTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfileItemDelegate.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes the repeat-call check above work.
    this.target = null;

    // Nulls the holder's view references so they no longer point into the released row.
    target.imageViewResultThumb = null;
    target.textViewResultType = null;
    target.textViewResultTitle = null;
  }
}
