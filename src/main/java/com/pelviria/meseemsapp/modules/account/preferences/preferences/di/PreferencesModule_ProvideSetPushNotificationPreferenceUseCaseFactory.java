/*
 * Produces SetPushNotificationPreferenceUseCase instances through PreferencesModule. The factory
 * keeps a SessionRepository provider. On each get() it resolves the repository, passes it to
 * provideSetPushNotificationPreferenceUseCase via the static helper, and checks that the module
 * did not return null.
 */
package com.pelviria.meseemsapp.modules.account.preferences.preferences.di;

import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.account.preferences.SetPushNotificationPreferenceUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesModule_ProvideSetPushNotificationPreferenceUseCaseFactory implements Factory<SetPushNotificationPreferenceUseCase> {
  /**
   * Module that performs the construction this factory forwards to.
   */
  private final PreferencesModule module;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  public PreferencesModule_ProvideSetPushNotificationPreferenceUseCaseFactory(
      PreferencesModule module, Provider<SessionRepository> sessionRepositoryProvider) {
    this.module = module;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public SetPushNotificationPreferenceUseCase get() {
    // Resolves the repository anew per call, so any sharing of the use case is decided by provider
    // or module scoping.
    return provideSetPushNotificationPreferenceUseCase(module, sessionRepositoryProvider.get());
  }

  public static PreferencesModule_ProvideSetPushNotificationPreferenceUseCaseFactory create(
      PreferencesModule module, Provider<SessionRepository> sessionRepositoryProvider) {
    // Keeps the provider unresolved until get() is first called.
    return new PreferencesModule_ProvideSetPushNotificationPreferenceUseCaseFactory(module, sessionRepositoryProvider);
  }

  public static SetPushNotificationPreferenceUseCase provideSetPushNotificationPreferenceUseCase(
      PreferencesModule instance, SessionRepository sessionRepository) {
    // checkNotNull throws NullPointerException with this message when the module yields null.
    return Preconditions.checkNotNull(instance.provideSetPushNotificationPreferenceUseCase(sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
