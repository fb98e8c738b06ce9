/*
 * Adapts IdentityValidationModule's providesUpdteIdentityValidationInfoUseCase method to Dagger's
 * Factory interface. It stores the module and providers for the schedulers,
 * GetIdentityValidationInfoUseCase, SessionRepository and AccountApiService. Each get resolves the
 * four providers and passes them, with the module, to the static helper, which makes the module
 * call and rejects a null result. The provider for the info use case is itself backed by a factory
 * for the same module, which ties this use case to the presenter's info use case.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetIdentityValidationInfoUseCase;
import com.pelviria.domain.usecases.account.UpdateIdentityValidationInfoUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class name follows the module method's name as it is spelled.
 */
public final class IdentityValidationModule_ProvidesUpdteIdentityValidationInfoUseCaseFactory implements Factory<UpdateIdentityValidationInfoUseCase> {
  private final IdentityValidationModule module;

  private final Provider<ExecutionSchedulers> schedulersProvider;

  private final Provider<GetIdentityValidationInfoUseCase> getIdentityValidationInfoUseCaseProvider;

  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public IdentityValidationModule_ProvidesUpdteIdentityValidationInfoUseCaseFactory(
      IdentityValidationModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<GetIdentityValidationInfoUseCase> getIdentityValidationInfoUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.getIdentityValidationInfoUseCaseProvider = getIdentityValidationInfoUseCaseProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public UpdateIdentityValidationInfoUseCase get() {
    // Argument order must match the helper's parameters exactly: schedulers, info use case,
    // session repository, then API service; swapping the two repository-like arguments would not
    // compile because their types differ, but the order still mirrors the module method.
    return providesUpdteIdentityValidationInfoUseCase(
        module,
        schedulersProvider.get(),
        getIdentityValidationInfoUseCaseProvider.get(),
        sessionRepositoryProvider.get(),
        accountApiServiceProvider.get());
  }

  /**
   * Same as the constructor; no provider is resolved here.
   */
  public static IdentityValidationModule_ProvidesUpdteIdentityValidationInfoUseCaseFactory create(
      IdentityValidationModule module,
      Provider<ExecutionSchedulers> schedulersProvider,
      Provider<GetIdentityValidationInfoUseCase> getIdentityValidationInfoUseCaseProvider,
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new IdentityValidationModule_ProvidesUpdteIdentityValidationInfoUseCaseFactory(
        module,
        schedulersProvider,
        getIdentityValidationInfoUseCaseProvider,
        sessionRepositoryProvider,
        accountApiServiceProvider);
  }

  public static UpdateIdentityValidationInfoUseCase providesUpdteIdentityValidationInfoUseCase(
      IdentityValidationModule instance,
      ExecutionSchedulers schedulers,
      GetIdentityValidationInfoUseCase getIdentityValidationInfoUseCase,
      SessionRepository sessionRepository,
      AccountApiService accountApiService) {
    // A null from the module causes checkNotNull to throw a NullPointerException with this
    // message, so dependents such as the phone-number validation use case never receive null.
    return Preconditions.checkNotNull(
        instance.providesUpdteIdentityValidationInfoUseCase(
            schedulers,
            getIdentityValidationInfoUseCase,
            sessionRepository,
            accountApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
