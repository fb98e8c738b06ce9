/*
 * Binds the five view fields of a profile row holder by finding each view by id in the row and
 * casting it to the expected type. Butterknife's findRequiredViewAsType throws when a view is
 * missing or has the wrong type. unbind nulls those fields so the holder no longer references the
 * views, and it may be called only once.
 */
package com.pelviria.meseemsapp.modules.social.profilesList.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.ui.widget.SpinnerButton;

public class ProfilesListDelegate$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks this binding as already released.
   */
  private ProfilesListDelegate.ViewHolder target;

  public ProfilesListDelegate$ViewHolder_ViewBinding(ProfilesListDelegate.ViewHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error raised if the lookup fails.
    target.followerPicture = Utils.findRequiredViewAsType(source, R.id.imageview_follower_picture, "field 'followerPicture'", ImageView.class);
    target.followerName = Utils.findRequiredViewAsType(source, R.id.textview_follower_name, "field 'followerName'", TextView.class);
    target.followersCount = Utils.findRequiredViewAsType(source, R.id.textview_followers_count, "field 'followersCount'", TextView.class);
    target.buttonFollow = Utils.findRequiredViewAsType(source, R.id.button_follow, "field 'buttonFollow'", SpinnerButton.class);
    target.buttonFollowing = Utils.findRequiredViewAsType(source, R.id.button_following, "field 'buttonFollowing'", SpinnerButton.class);
  }

  @Override
  public void unbind() {
    ProfilesListDelegate.ViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followerPicture = null;
    target.followerName = null;
    target.followersCount = null;
    target.buttonFollow = null;
    target.buttonFollowing = null;
  }
}
