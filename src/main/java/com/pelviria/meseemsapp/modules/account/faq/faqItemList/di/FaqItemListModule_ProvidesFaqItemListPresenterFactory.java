/*
 * Builds the FAQ item list presenter by taking one value from each of two use case providers and
 * forwarding them, with the module, to FaqItemListModule.providesFaqItemListPresenter. The
 * component passes cached providers here, so the presenter receives the use cases shared across
 * the component.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqItemList.di;

import com.pelviria.domain.usecases.faq.checkSendFeedback.CheckSendFeedbackTimeUseCase;
import com.pelviria.domain.usecases.faq.retrieveFaqItem.RetrieveFaqItemUseCase;
import com.pelviria.meseemsapp.modules.account.faq.faqItemList.FaqItemListContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqItemListModule_ProvidesFaqItemListPresenterFactory implements Factory<FaqItemListContract.Actions> {
  private final FaqItemListModule module;

  private final Provider<RetrieveFaqItemUseCase> retrieveFaqItemUseCaseProvider;
  /**
   * Set from the constructor argument sessionRepositoryProvider, whose declared type is a
   * CheckSendFeedbackTimeUseCase provider.
   */
  private final Provider<CheckSendFeedbackTimeUseCase> checkSendFeedbackTimeUseCaseProvider;

  public FaqItemListModule_ProvidesFaqItemListPresenterFactory(FaqItemListModule module, Provider<RetrieveFaqItemUseCase> retrieveFaqItemUseCaseProvider, Provider<CheckSendFeedbackTimeUseCase> sessionRepositoryProvider) {
    this.module = module;
    this.retrieveFaqItemUseCaseProvider = retrieveFaqItemUseCaseProvider;
    this.checkSendFeedbackTimeUseCaseProvider = sessionRepositoryProvider;
  }

  @Override
  public FaqItemListContract.Actions get() {
    // The retrieve use case is fetched before the feedback one. Each get here calls the module
    // again and yields a new presenter object.
    return providesFaqItemListPresenter(module, retrieveFaqItemUseCaseProvider.get(), checkSendFeedbackTimeUseCaseProvider.get());
  }

  public static FaqItemListModule_ProvidesFaqItemListPresenterFactory create(FaqItemListModule module, Provider<RetrieveFaqItemUseCase> retrieveFaqItemUseCaseProvider, Provider<CheckSendFeedbackTimeUseCase> sessionRepositoryProvider) {
    return new FaqItemListModule_ProvidesFaqItemListPresenterFactory(module, retrieveFaqItemUseCaseProvider, sessionRepositoryProvider);
  }

  public static FaqItemListContract.Actions providesFaqItemListPresenter(FaqItemListModule instance, RetrieveFaqItemUseCase retrieveFaqItemUseCase, CheckSendFeedbackTimeUseCase checkSendFeedbackUseCase) {
    // The module method's result is checked, so a null presenter throws NullPointerException here
    // instead of reaching the fragment.
    return Preconditions.checkNotNull(instance.providesFaqItemListPresenter(retrieveFaqItemUseCase, checkSendFeedbackUseCase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
