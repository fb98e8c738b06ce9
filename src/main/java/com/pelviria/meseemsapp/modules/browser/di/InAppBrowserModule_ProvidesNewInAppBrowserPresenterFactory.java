/*
 * Adapts the module's presenter method to Dagger's Factory type: get delegates to the static
 * helper, which calls the module and rejects a null result. The component wraps an instance made
 * by create in DoubleCheck to cache it.
 */
package com.pelviria.meseemsapp.modules.browser.di;

import com.pelviria.meseemsapp.modules.browser.presenter.InAppBrowserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InAppBrowserModule_ProvidesNewInAppBrowserPresenterFactory
    implements Factory<InAppBrowserContract.Actions> {
  private final InAppBrowserModule module;

  public InAppBrowserModule_ProvidesNewInAppBrowserPresenterFactory(
      InAppBrowserModule module) {
    this.module = module;
  }

  @Override
  public InAppBrowserContract.Actions get() {
    return providesNewInAppBrowserPresenter(module);
  }

  public static InAppBrowserModule_ProvidesNewInAppBrowserPresenterFactory create(
      InAppBrowserModule module) {
    return new InAppBrowserModule_ProvidesNewInAppBrowserPresenterFactory(module);
  }

  public static InAppBrowserContract.Actions providesNewInAppBrowserPresenter(
      InAppBrowserModule instance) {
    // A module that returns null causes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.providesNewInAppBrowserPresenter(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
