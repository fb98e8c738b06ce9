/*
 * Wraps FaqContentModule.providesRetrieveFaqContentUseCase as a Factory. The module, the scheduler
 * provider and the FAQ content data store provider are stored at construction. Each get() resolves
 * both providers and asks the module for a new use case, rejecting null with NullPointerException.
 * The component caches the output through DoubleCheck, so within one component the retrieve use
 * case is built once.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.di;

import com.pelviria.domain.datastores.faq.FaqContentDataStore;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.retrieveFaqContent.RetrieveFaqContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqContentModule_ProvidesRetrieveFaqContentUseCaseFactory implements Factory<RetrieveFaqContentUseCase> {
    private final FaqContentModule module;

    private final Provider<ExecutionSchedulersRx2> schedulersProvider;

    private final Provider<FaqContentDataStore> faqContentDataStoreProvider;

    public FaqContentModule_ProvidesRetrieveFaqContentUseCaseFactory(FaqContentModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<FaqContentDataStore> faqContentDataStoreProvider) {
        this.module = module;
        this.schedulersProvider = schedulersProvider;
        this.faqContentDataStoreProvider = faqContentDataStoreProvider;
    }

    @Override
    public RetrieveFaqContentUseCase get() {
        // Both providers are called on every invocation; with the component's AppComponent
        // adapters, that means a fresh AppComponent call for the scheduler and the data store each
        // time.
        return providesRetrieveFaqContentUseCase(module, schedulersProvider.get(), faqContentDataStoreProvider.get());
    }

    public static FaqContentModule_ProvidesRetrieveFaqContentUseCaseFactory create(FaqContentModule module, Provider<ExecutionSchedulersRx2> schedulersProvider, Provider<FaqContentDataStore> faqContentDataStoreProvider) {
        return new FaqContentModule_ProvidesRetrieveFaqContentUseCaseFactory(module, schedulersProvider, faqContentDataStoreProvider);
    }

    public static RetrieveFaqContentUseCase providesRetrieveFaqContentUseCase(FaqContentModule module, ExecutionSchedulersRx2 executionSchedulersRx2, FaqContentDataStore faqContentDataStore) {
        return Preconditions.checkNotNull(module.providesRetrieveFaqContentUseCase(executionSchedulersRx2, faqContentDataStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
