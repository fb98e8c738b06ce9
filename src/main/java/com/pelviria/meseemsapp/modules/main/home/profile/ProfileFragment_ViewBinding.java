/*
 * Connects ProfileFragment's view fields to views inside an inflated layout. The constructor looks
 * up each id inside source and assigns it, and unbind nulls every field and drops the fragment
 * reference. The lookups are required ones: a missing id or a view of another type throws an
 * exception naming the quoted field. ProfileFragment gets here through ButterKnife.bind(this,
 * view) in onCreateView, which is why its code can use these fields right after that call.
 */
package com.pelviria.meseemsapp.modules.main.home.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelviria.R;
import com.pelviria.ui.widget.Button;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  @UiThread
  public ProfileFragment_ViewBinding(ProfileFragment target, View source) {
    this.target = target;

    // All lookups run inside the constructor, so every field is set by the time bind returns;
    // their order does not matter.
    target.profPic = Utils.findRequiredViewAsType(source, R.id.activity_home_profile_photo, "field 'profPic'", ImageView.class);
    target.textViewProfileName = Utils.findRequiredViewAsType(source, R.id.activity_home_profile_name, "field 'textViewProfileName'", TextView.class);
    target.textViewLevel = Utils.findRequiredViewAsType(source, R.id.activity_home_profile_level, "field 'textViewLevel'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.view16, "field 'tabLayout'", TabLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView_background, "field 'imageView'", ImageView.class);
    target.editProfileButton = Utils.findRequiredViewAsType(source, R.id.button_profile_edit, "field 'editProfileButton'", Button.class);
    // Looked up as a plain View with no type check, matching the View type of the
    // profileAppBarLayout field.
    target.profileAppBarLayout = Utils.findRequiredView(source, R.id.profileAppBarLayout, "field 'profileAppBarLayout'");
    target.infoView = Utils.findRequiredViewAsType(source, R.id.info_view, "field 'infoView'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.faqButton = Utils.findRequiredViewAsType(source, R.id.faq_button, "field 'faqButton'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProfileFragment target = this.target;
    // The target is cleared right after this check, so a second unbind call fails here instead of
    // silently nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profPic = null;
    target.textViewProfileName = null;
    target.textViewLevel = null;
    target.viewPager = null;
    target.tabLayout = null;
    target.imageView = null;
    target.editProfileButton = null;
    target.profileAppBarLayout = null;
    target.infoView = null;
    target.swipeRefreshLayout = null;
    target.appBarLayout = null;
    target.faqButton = null;
  }
}
