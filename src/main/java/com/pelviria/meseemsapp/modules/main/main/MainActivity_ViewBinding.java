/*
 * ButterKnife binding for MainActivity: the constructor looks up the pager, title and bottom bar
 * in the window's decor view, or in a given root, and assigns them to the activity's fields;
 * unbind sets them to null again.
 */
package com.pelviria.meseemsapp.modules.main.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.CustomViewPager;
import com.pelviria.meseemsapp.modules.ui.TextView;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Required lookups throw if an id is missing from the layout or its view has another type.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", CustomViewPager.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", AHBottomNavigation.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.toolbarTitle = null;
    target.bottomNavigation = null;
  }
}
