/*
 * Turns an Android Context into an InputStreamProvider through
 * ProfilePreferencesModule.providesInputStreamProvider, reading the Context from its provider on
 * each get().
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import android.content.Context;

import com.pelviria.library.storage.files.InputStreamProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePreferencesModule_ProvidesInputStreamProviderFactory
    implements Factory<InputStreamProvider> {
  private final ProfilePreferencesModule module;

  private final Provider<Context> contextProvider;

  /**
   * Construction only stores the module and the provider. The Context itself is not fetched until
   * get() runs.
   */
  public ProfilePreferencesModule_ProvidesInputStreamProviderFactory(
      ProfilePreferencesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  /**
   * A null InputStreamProvider from the module is turned into a NullPointerException with the
   * message below instead of being returned.
   */
  @Override
  public InputStreamProvider get() {
    return Preconditions.checkNotNull(
        module.providesInputStreamProvider(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfilePreferencesModule_ProvidesInputStreamProviderFactory create(
      ProfilePreferencesModule module, Provider<Context> contextProvider) {
    return new ProfilePreferencesModule_ProvidesInputStreamProviderFactory(module, contextProvider);
  }

  /**
   * Same module call for a Context the caller already holds, with the same null rule.
   */
  public static InputStreamProvider providesInputStreamProvider(
      ProfilePreferencesModule instance, Context context) {
    return Preconditions.checkNotNull(
        instance.providesInputStreamProvider(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
