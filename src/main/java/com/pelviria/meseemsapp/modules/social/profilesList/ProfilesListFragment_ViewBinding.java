/*
 * At construction, finds the fragment's two list views in the inflated layout and assigns them to
 * its fields, and unbind clears those fields again. The fragment gets this object from
 * ButterKnife.bind and calls unbind in onDestroyView.
 */
package com.pelviria.meseemsapp.modules.social.profilesList;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;

public class ProfilesListFragment_ViewBinding implements Unbinder {
  private ProfilesListFragment target;

  @UiThread
  public ProfilesListFragment_ViewBinding(ProfilesListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, naming the
    // field in its message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfilesListFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
