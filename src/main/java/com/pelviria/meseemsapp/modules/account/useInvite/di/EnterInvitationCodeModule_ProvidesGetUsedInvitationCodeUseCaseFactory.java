/*
 * Adapts EnterInvitationCodeModule's providesGetUsedInvitationCodeUseCase method to Dagger's
 * Factory interface, so a component can ask for a RetrieveUsedInvitationCodeUseCase whenever it
 * needs one. The constructor or create stores the module and three providers, for the Rx2
 * schedulers, SessionRepository2 and AccountApiService. Each get call pulls one value from every
 * provider and passes them through the static helper, which calls the module and refuses a null
 * result.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EnterInvitationCodeModule_ProvidesGetUsedInvitationCodeUseCaseFactory implements Factory<RetrieveUsedInvitationCodeUseCase> {
  private final EnterInvitationCodeModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public EnterInvitationCodeModule_ProvidesGetUsedInvitationCodeUseCaseFactory(
      EnterInvitationCodeModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  @Override
  public RetrieveUsedInvitationCodeUseCase get() {
    // Nothing is cached here: every call asks each provider again and runs the module method
    // again, so whether callers share one use case depends on how the component wraps this
    // factory.
    return providesGetUsedInvitationCodeUseCase(
        module, schedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  /**
   * Equivalent to the constructor, and it takes providers rather than values, so no dependency is
   * built until get runs.
   */
  public static EnterInvitationCodeModule_ProvidesGetUsedInvitationCodeUseCaseFactory create(
      EnterInvitationCodeModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new EnterInvitationCodeModule_ProvidesGetUsedInvitationCodeUseCaseFactory(
        module, schedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  public static RetrieveUsedInvitationCodeUseCase providesGetUsedInvitationCodeUseCase(
      EnterInvitationCodeModule instance,
      ExecutionSchedulersRx2 schedulers,
      SessionRepository2 sessionRepository,
      AccountApiService accountApiService) {
    // If the module method returns null, checkNotNull throws a NullPointerException carrying this
    // message, so a null use case never reaches the code that asked for it.
    return Preconditions.checkNotNull(
        instance.providesGetUsedInvitationCodeUseCase(
            schedulers, sessionRepository, accountApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
