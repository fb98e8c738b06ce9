/*
 * Binds the activity's toolbar view to its field, and unbind() clears that field again; each
 * binding instance can be unbound only once.
 */
package com.pelviria.meseemsapp.modules.search.profile;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class ProfileSearchActivity_ViewBinding implements Unbinder {
  private ProfileSearchActivity target;

  public ProfileSearchActivity_ViewBinding(ProfileSearchActivity target) {
    // With no source view given, the window's decor view is searched, so the activity's layout
    // must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProfileSearchActivity_ViewBinding(ProfileSearchActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ProfileSearchActivity target = this.target;
    // A second unbind() throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
