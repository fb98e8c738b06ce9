/*
 * Creates a StateRepository from an InputStreamProvider via
 * ProfilePreferencesModule.providesStateRepository, reading the InputStreamProvider from its
 * provider each time get() runs.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.repositories.preferences.StateRepository;
import com.pelviria.library.storage.files.InputStreamProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePreferencesModule_ProvidesStateRepositoryFactory
    implements Factory<StateRepository> {
  private final ProfilePreferencesModule module;

  /**
   * Named like the type it carries, but it holds a Provider, so get() must call .get() on it to
   * obtain the actual InputStreamProvider.
   */
  private final Provider<InputStreamProvider> inputStreamProvider;

  public ProfilePreferencesModule_ProvidesStateRepositoryFactory(
      ProfilePreferencesModule module, Provider<InputStreamProvider> inputStreamProvider) {
    this.module = module;
    this.inputStreamProvider = inputStreamProvider;
  }

  /**
   * Makes a fresh module call on each invocation. A null repository is rejected with a
   * NullPointerException carrying the message below.
   */
  @Override
  public StateRepository get() {
    return Preconditions.checkNotNull(
        module.providesStateRepository(inputStreamProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfilePreferencesModule_ProvidesStateRepositoryFactory create(
      ProfilePreferencesModule module, Provider<InputStreamProvider> inputStreamProvider) {
    return new ProfilePreferencesModule_ProvidesStateRepositoryFactory(module, inputStreamProvider);
  }

  /**
   * Static variant for a caller that already holds the InputStreamProvider, under the same
   * non-null rule.
   */
  public static StateRepository providesStateRepository(
      ProfilePreferencesModule instance, InputStreamProvider inputStreamProvider) {
    return Preconditions.checkNotNull(
        instance.providesStateRepository(inputStreamProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
