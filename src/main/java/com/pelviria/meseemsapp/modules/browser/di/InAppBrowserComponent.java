/*
 * Declares the activity-scoped component that injects InAppBrowserActivity, taking bindings from
 * AppComponent and presenter creation from InAppBrowserModule.
 */
package com.pelviria.meseemsapp.modules.browser.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.browser.InAppBrowserActivity;

import dagger.Component;

@PerActivity
@Component(dependencies = AppComponent.class, modules = InAppBrowserModule.class)
public interface InAppBrowserComponent {
  void inject(InAppBrowserActivity inAppBrowserActivity);
}
