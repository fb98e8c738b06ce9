/*
 * Connects ProfileFragment's view fields and click handlers to a layout: the constructor looks up
 * each id under source, casts it to the field's type and assigns it, and attaches click listeners
 * that call followButtonClick and followingButtonClick. unbind reverses this by clearing every
 * field and detaching both listeners.
 */
package com.pelviria.meseemsapp.modules.account.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelviria.R;
import com.pelviria.ui.widget.SpinnerButton;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  /**
   * Holds the follow button view so unbind can remove its click listener after the fragment's
   * field is cleared.
   */
  private View view2131296928;

  /**
   * Holds the following button view for the same listener removal in unbind.
   */
  private View view2131296929;

  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes the lookup fail; the quoted text names the
    // field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.profPic = Utils.findRequiredViewAsType(source, R.id.activity_home_profile_photo, "field 'profPic'", ImageView.class);
    target.textViewProfileName = Utils.findRequiredViewAsType(source, R.id.activity_home_profile_name, "field 'textViewProfileName'", TextView.class);
    target.textViewLevel = Utils.findRequiredViewAsType(source, R.id.activity_home_profile_level, "field 'textViewLevel'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.view16, "field 'tabLayout'", TabLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'imageView'", ImageView.class);
    // One lookup serves both the field and its click handler, so the error text names both.
    view = Utils.findRequiredView(source, R.id.spinnerbutton_profile_follow, "field 'followButton' and method 'followButtonClick'");
    target.followButton = Utils.castView(view, R.id.spinnerbutton_profile_follow, "field 'followButton'", SpinnerButton.class);
    view2131296928 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap starts one follow request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinnerbutton_profile_following, "field 'followingButton' and method 'followingButtonClick'");
    target.followingButton = Utils.castView(view, R.id.spinnerbutton_profile_following, "field 'followingButton'", SpinnerButton.class);
    view2131296929 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.followingButtonClick();
      }
    });
    // Looked up without a type cast because the field is a plain View.
    target.profileAppBarLayout = Utils.findRequiredView(source, R.id.profileAppBarLayout, "field 'profileAppBarLayout'");
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", LinearLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Target is cleared first, so a second unbind finds it null and throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.profPic = null;
    target.textViewProfileName = null;
    target.textViewLevel = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.imageView = null;
    target.followButton = null;
    target.followingButton = null;
    target.profileAppBarLayout = null;
    target.infoView = null;
    target.appBarLayout = null;

    // Detaching the listeners stops the views from calling back into the fragment after unbinding.
    view2131296928.setOnClickListener(null);
    view2131296928 = null;
    view2131296929.setOnClickListener(null);
    view2131296929 = null;
  }
}
