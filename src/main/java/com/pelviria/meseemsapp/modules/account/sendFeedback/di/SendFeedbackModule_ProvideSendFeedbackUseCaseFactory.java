/*
 * Exposes the module's send-feedback use-case method as a Factory. An instance keeps the module
 * and providers for ExecutionSchedulersRx2, SessionRepository2 and AccountApiService. get()
 * fetches one value from each in that order and forwards them to the static helper, which calls
 * the module method and null-checks the result.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.sendFeedback.SendFeedbackUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SendFeedbackModule_ProvideSendFeedbackUseCaseFactory implements Factory<SendFeedbackUseCase> {
  private final SendFeedbackModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  /**
   * Typed SessionRepository2, not SessionRepository, to match the parameter of the module method
   * it feeds.
   */
  private final Provider<SessionRepository2> sessionRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  public SendFeedbackModule_ProvideSendFeedbackUseCaseFactory(SendFeedbackModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  /**
   * Each call resolves all three providers anew; any reuse comes from the DoubleCheck wrapper the
   * component puts around this factory.
   */
  @Override
  public SendFeedbackUseCase get() {
    return provideSendFeedbackUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get(), accountApiServiceProvider.get());
  }

  public static SendFeedbackModule_ProvideSendFeedbackUseCaseFactory create(SendFeedbackModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SessionRepository2> sessionRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    return new SendFeedbackModule_ProvideSendFeedbackUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider, accountApiServiceProvider);
  }

  /**
   * A null return from the module method becomes a NullPointerException carrying this message.
   */
  public static SendFeedbackUseCase provideSendFeedbackUseCase(SendFeedbackModule instance,
      ExecutionSchedulersRx2 executionSchedulers, SessionRepository2 sessionRepository,
      AccountApiService accountApiService) {
    return Preconditions.checkNotNull(instance.provideSendFeedbackUseCase(executionSchedulers, sessionRepository, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
