/*
 * Binds the activity's recyclerView field to the view with that id under source; unbind clears the
 * field and its own target, so a second unbind throws IllegalStateException.
 */
package com.pelviria.meseemsapp.modules.system.permissions;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.pelviria.R;

public class RequestSurveyPermissionsActivity_ViewBinding implements Unbinder {
  public RequestSurveyPermissionsActivity target;

  public RequestSurveyPermissionsActivity_ViewBinding(RequestSurveyPermissionsActivity target,
      View source) {
    this.target = target;

    // Throws if no view with that id exists under source or it is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_requestsurveypermissions_recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RequestSurveyPermissionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
