/*
 * Builds a RetrieveFaqItemUseCase from schedulers and a FAQ data store, both taken from providers,
 * through FaqItemListModule.providesRetrieveFaqItemUseCase. The instance method get and the static
 * create and providesRetrieveFaqItemUseCase work together: create wires the providers once, and
 * get resolves them on demand. It does not cache; the component wraps it in DoubleCheck.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.di;

import com.pelviria.domain.datastores.faq.FaqItemDataStore;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqItemListModule_ProvidesRetrieveFaqItemUseCaseFactory implements Factory<RetrieveFaqItemUseCase> {
  private final FaqItemListModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;
  /**
   * In this component it forwards to AppComponent, so every get asks AppComponent for the data
   * store again.
   */
  private final Provider<FaqItemDataStore> faqItemDataStoreProvider;

  public FaqItemListModule_ProvidesRetrieveFaqItemUseCaseFactory(FaqItemListModule module,
                                                                 Provider<ExecutionSchedulersRx2> schedulersProvider,
                                                                 Provider<FaqItemDataStore> faqItemDataStoreProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.faqItemDataStoreProvider = faqItemDataStoreProvider;
  }

  @Override
  public RetrieveFaqItemUseCase get() {
    // Resolves the schedulers, then the data store, on each call, so the module is invoked anew
    // every time this factory is asked.
    return providesRetrieveFaqItemUseCase(module, schedulersProvider.get(), faqItemDataStoreProvider.get());
  }

  public static FaqItemListModule_ProvidesRetrieveFaqItemUseCaseFactory create(FaqItemListModule module,
                                                                               Provider<ExecutionSchedulersRx2> schedulersProvider,
                                                                               Provider<FaqItemDataStore> faqItemDataStoreProvider) {
    return new FaqItemListModule_ProvidesRetrieveFaqItemUseCaseFactory(module, schedulersProvider, faqItemDataStoreProvider);
  }

  /**
   * Static entry point usable without providers. A null from the module method throws
   * NullPointerException with the given message rather than returning null.
   */
  public static RetrieveFaqItemUseCase providesRetrieveFaqItemUseCase(FaqItemListModule instance, ExecutionSchedulersRx2 schedulers, FaqItemDataStore faqItemDataStore) {
    return Preconditions.checkNotNull(instance.providesRetrieveFaqItemUseCase(schedulers, faqItemDataStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
