/*
 * Builds a CheckSendFeedbackTimeUseCase by asking its scheduler and session repository providers
 * for values and passing them to FaqItemListModule.providesCheckSendFeedbackUseCase. It does no
 * caching itself; the component wraps it in DoubleCheck so that one result is reused.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqItemListModule_ProvidesCheckSendFeedbackUseCaseFactory implements Factory<CheckSendFeedbackTimeUseCase> {
  private final FaqItemListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SessionRepository2> sessionRepositoryProvider;

  public FaqItemListModule_ProvidesCheckSendFeedbackUseCaseFactory(FaqItemListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<SessionRepository2> sessionRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.sessionRepositoryProvider = sessionRepositoryProvider;
  }

  @Override
  public CheckSendFeedbackTimeUseCase get() {
    // Both dependencies are fetched on every call, schedulers first, so each get yields a new use
    // case unless the caller caches it.
    return providesCheckSendFeedbackUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
  }

  public static FaqItemListModule_ProvidesCheckSendFeedbackUseCaseFactory create(FaqItemListModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<SessionRepository2> sessionRepositoryProvider) {
    return new FaqItemListModule_ProvidesCheckSendFeedbackUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
  }

  /**
   * A static path that also lets a caller supply dependencies directly. A null from the module
   * method throws NullPointerException with the given message.
   */
  public static CheckSendFeedbackTimeUseCase providesCheckSendFeedbackUseCase(FaqItemListModule instance, ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository) {
    return Preconditions.checkNotNull(instance.providesCheckSendFeedbackUseCase(schedulers, sessionRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
