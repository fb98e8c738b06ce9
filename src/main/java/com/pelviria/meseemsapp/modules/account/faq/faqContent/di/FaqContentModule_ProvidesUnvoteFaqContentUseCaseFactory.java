/*
 * Creates the unvote use case for the FAQ content screen. get() resolves the scheduler, FAQ API
 * service and FAQ content repository providers and passes them to
 * FaqContentModule.providesUnvoteFaqContentUseCase. The static helper applies the null check, so
 * both get() and direct callers of that helper get NullPointerException rather than a null use
 * case. The factory holds only final references, so one instance can serve repeated requests; any
 * reuse of the built use case comes from the caller's DoubleCheck wrapper.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.di;

import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.unvoteContent.UnvoteFaqContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqContentModule_ProvidesUnvoteFaqContentUseCaseFactory implements Factory<UnvoteFaqContentUseCase> {
    private final FaqContentModule module;

    private final Provider<ExecutionSchedulersRx2> schedulersProvider;

    private final Provider<FaqApiService> faqApiServiceProvider;

    private final Provider<FaqContentRepository> faqContentRepositoryProvider;

    public FaqContentModule_ProvidesUnvoteFaqContentUseCaseFactory(FaqContentModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<FaqApiService> faqApiServiceProvider, Provider<FaqContentRepository> faqContentRepositoryProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.faqApiServiceProvider = faqApiServiceProvider;
        this.faqContentRepositoryProvider = faqContentRepositoryProvider;
    }

    @Override
    public UnvoteFaqContentUseCase get() {
        // Provider order matches the module method's parameter order: scheduler, API service,
        // repository.
        return providesUnvoteFaqContentUseCase(module, schedulersProvider.get(), faqApiServiceProvider.get(), faqContentRepositoryProvider.get());
    }

    public static FaqContentModule_ProvidesUnvoteFaqContentUseCaseFactory create(FaqContentModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<FaqApiService> faqApiServiceProvider, Provider<FaqContentRepository> faqContentRepositoryProvider) {
        return new FaqContentModule_ProvidesUnvoteFaqContentUseCaseFactory(module, schedulersProvider, faqApiServiceProvider, faqContentRepositoryProvider);
    }

    /**
     * Usable without a factory instance when the three dependencies are already at hand.
     */
    public static UnvoteFaqContentUseCase providesUnvoteFaqContentUseCase(FaqContentModule module, ExecutionSchedulersRx2 executionSchedulersRx2, FaqApiService faqApiService, FaqContentRepository faqContentRepository) {
        return Preconditions.checkNotNull(module.providesUnvoteFaqContentUseCase(executionSchedulersRx2, faqApiService, faqContentRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
