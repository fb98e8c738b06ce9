/*
 * Finds the activity's four views by id in the source view and assigns them to its fields. Each
 * quoted "field ..." string names the field in the library's error when the id is missing or, for
 * typed lookups, holds the wrong view class.
 */
package com.pelviria.meseemsapp.modules.account.introduction;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelviria.R;
import com.rd.PageIndicatorView;

public class IntroductionActivity_ViewBinding implements Unbinder {

  public IntroductionActivity_ViewBinding(IntroductionActivity target, View source) {
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_introduction, "field 'viewPager'", ViewPager.class);
    target.pageIndicatorView = Utils.findRequiredViewAsType(source, R.id.pageindicatorview_introduction, "field 'pageIndicatorView'", PageIndicatorView.class);
    target.loginButton = Utils.findRequiredView(source, R.id.textview_introduction_login, "field 'loginButton'");
    target.signupButton = Utils.findRequiredView(source, R.id.textview_introduction_signup, "field 'signupButton'");
  }

  @Override
  public void unbind() {
  }
}
