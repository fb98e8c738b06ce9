/*
 * Creates the StateRepositoryRx2 that the load-states use case factory in this package asks for,
 * by handing an InputStreamProvider to ProfilePreferencesModule.providesStateRepositoryRx2. It
 * mirrors the plain StateRepository factory except for the module method and the result type.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.repositories.preferences.StateRepositoryRx2;
import com.pelviria.library.storage.files.InputStreamProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePreferencesModule_ProvidesStateRepositoryRx2Factory
    implements Factory<StateRepositoryRx2> {
  private final ProfilePreferencesModule module;

  private final Provider<InputStreamProvider> inputStreamProvider;

  public ProfilePreferencesModule_ProvidesStateRepositoryRx2Factory(
      ProfilePreferencesModule module, Provider<InputStreamProvider> inputStreamProvider) {
    this.module = module;
    this.inputStreamProvider = inputStreamProvider;
  }

  /**
   * Reads the InputStreamProvider at call time, not at construction. It throws a
   * NullPointerException with the message below if the module returns null.
   */
  @Override
  public StateRepositoryRx2 get() {
    return Preconditions.checkNotNull(
        module.providesStateRepositoryRx2(inputStreamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfilePreferencesModule_ProvidesStateRepositoryRx2Factory create(
      ProfilePreferencesModule module, Provider<InputStreamProvider> inputStreamProvider) {
    return new ProfilePreferencesModule_ProvidesStateRepositoryRx2Factory(
        module, inputStreamProvider);
  }

  /**
   * Direct call path that skips the provider, with the same null check.
   */
  public static StateRepositoryRx2 providesStateRepositoryRx2(
      ProfilePreferencesModule instance, InputStreamProvider inputStreamProvider) {
    return Preconditions.checkNotNull(
        instance.providesStateRepositoryRx2(inputStreamProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
