/*
 * Supplies the in-app browser's presenter, built around the view passed to the module's
 * constructor.
 */
package com.pelviria.meseemsapp.modules.browser.di;

import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.browser.presenter.InAppBrowserContract;
import com.pelviria.meseemsapp.modules.browser.presenter.InAppBrowserPresenter;

import dagger.Module;
import dagger.Provides;

@Module
public class InAppBrowserModule {

  private InAppBrowserContract.View inAppBrowserView;

  public InAppBrowserModule(InAppBrowserContract.View inAppBrowserView) {
    this.inAppBrowserView = inAppBrowserView;
  }

  /**
   * Activity scope lets the component create one presenter per component instance, bound to the
   * stored view.
   */
  @PerActivity
  @Provides
  InAppBrowserContract.Actions providesNewInAppBrowserPresenter() {
    return new InAppBrowserPresenter(inAppBrowserView);
  }
}
