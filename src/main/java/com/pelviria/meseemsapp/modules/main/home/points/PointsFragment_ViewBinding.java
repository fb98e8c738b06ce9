/*
 * Binds the two points text views of a PointsFragment from an inflated layout and later releases
 * them. The constructor fails at once if either id is missing or is not a TextView. unbind nulls
 * the target first, so a second call throws IllegalStateException. It then clears both fields so
 * the fragment drops its view references.
 */
package com.pelviria.meseemsapp.modules.main.home.points;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class PointsFragment_ViewBinding implements Unbinder {
  private PointsFragment target;

  public PointsFragment_ViewBinding(PointsFragment target, View source) {
    this.target = target;

    target.pointsTextView = Utils.findRequiredViewAsType(source, R.id.points_textview, "field 'pointsTextView'", TextView.class);
    target.pointsToMegaseemTextView = Utils.findRequiredViewAsType(source, R.id.points_to_megassem_textview, "field 'pointsToMegaseemTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pointsTextView = null;
    target.pointsToMegaseemTextView = null;
  }
}
