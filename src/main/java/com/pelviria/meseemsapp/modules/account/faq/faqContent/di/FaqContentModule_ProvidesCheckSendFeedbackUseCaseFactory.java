/*
 * Adapts FaqContentModule.providesCheckSendFeedbackUseCase to the Factory interface. get() pulls
 * the scheduler and session repository from their providers at call time, then delegates to the
 * static method. That method calls the module and turns a null result into NullPointerException.
 * The factory itself caches nothing; the component wraps it in DoubleCheck for that.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.di;

import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqContentModule_ProvidesCheckSendFeedbackUseCaseFactory implements Factory<CheckSendFeedbackTimeUseCase> {
    private final FaqContentModule module;

    private final Provider<ExecutionSchedulersRx2> schedulersProvider;

    private final Provider<SessionRepository2> sessionRepositoryProvider;

    public FaqContentModule_ProvidesCheckSendFeedbackUseCaseFactory(FaqContentModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<SessionRepository2> sessionRepositoryProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
    }

    @Override
    public CheckSendFeedbackTimeUseCase get() {
        // Dependencies are resolved here rather than at construction, so building the factory
        // never triggers AppComponent calls.
        return providesCheckSendFeedbackUseCase(module, schedulersProvider.get(), sessionRepositoryProvider.get());
    }

    public static FaqContentModule_ProvidesCheckSendFeedbackUseCaseFactory create(FaqContentModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<SessionRepository2> sessionRepositoryProvider) {
        return new FaqContentModule_ProvidesCheckSendFeedbackUseCaseFactory(module, schedulersProvider, sessionRepositoryProvider);
    }

    /**
     * Static so the module method can be invoked with already-resolved values and the same null
     * check, without a factory instance.
     */
    public static CheckSendFeedbackTimeUseCase providesCheckSendFeedbackUseCase(FaqContentModule module, ExecutionSchedulersRx2 executionSchedulersRx2, SessionRepository2 sessionRepository2) {
        return Preconditions.checkNotNull(module.providesCheckSendFeedbackUseCase(executionSchedulersRx2, sessionRepository2), "Cannot return null from a non-@Nullable @Provides method");
    }
}
