/*
 * Supplies UpdateMobilePhoneUseCase by passing an ExecutionSchedulersRx2, an AccountApiService and
 * a SessionRepository2, in that order, to
 * ProfilePreferencesModule.providesUpdateMobilePhoneUseCase. The three providers are kept from
 * construction and read on each get(). The result must be non-null, or a NullPointerException is
 * thrown.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.UpdateMobilePhoneUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProfilePreferencesModule_ProvidesUpdateMobilePhoneUseCaseFactory
    implements Factory<UpdateMobilePhoneUseCase> {
  private final ProfilePreferencesModule module;

  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  /**
   * Stored second, matching the module method's parameter order, where the API service comes
   * before the session repository. The user-update factories in this package use the reverse
   * order.
   */
  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public ProfilePreferencesModule_ProvidesUpdateMobilePhoneUseCaseFactory(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  /**
   * Queries the schedulers, then the API service, then the repository. A throwing provider stops
   * the later ones and the module method from running, and each call may yield a new use case.
   */
  @Override
  public UpdateMobilePhoneUseCase get() {
    return Preconditions.checkNotNull(
        module.providesUpdateMobilePhoneUseCase(
            executionSchedulersProvider.get(),
            accountApiServiceProvider.get(),
            sessionRepositoryProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ProfilePreferencesModule_ProvidesUpdateMobilePhoneUseCaseFactory create(
      ProfilePreferencesModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<SessionRepository2> sessionRepositoryProvider) {
    return new ProfilePreferencesModule_ProvidesUpdateMobilePhoneUseCaseFactory(
        module,
        executionSchedulersProvider,
        accountApiServiceProvider,
        sessionRepositoryProvider);
  }

  /**
   * Lets a caller with the three values in hand obtain the use case without providers, keeping the
   * null check.
   */
  public static UpdateMobilePhoneUseCase providesUpdateMobilePhoneUseCase(
      ProfilePreferencesModule instance,
      ExecutionSchedulersRx2 rx,
      AccountApiService service,
      SessionRepository2 repo) {
    return Preconditions.checkNotNull(
        instance.providesUpdateMobilePhoneUseCase(rx, service, repo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
