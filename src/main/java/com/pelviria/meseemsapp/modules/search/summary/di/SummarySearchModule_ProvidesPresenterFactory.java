/*
 * Adapts SummarySearchModule.providesPresenter to the Provider interface. It holds the module and
 * the providers for both search use cases. get() resolves both use cases and then asks the module
 * for a presenter, so the factory builds a new presenter on every call unless the caller caches
 * it, as the component does with DoubleCheck. The static helper rejects a null presenter.
 */
package com.pelviria.meseemsapp.modules.search.summary.di;

import com.pelviria.domain.usecases.search.PostSearchUseCase;
import com.pelviria.domain.usecases.search.SummarySearchUseCase;
import com.pelviria.meseemsapp.modules.search.summary.SummarySearchContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummarySearchModule_ProvidesPresenterFactory
    implements Factory<SummarySearchContract.Actions> {
  private final SummarySearchModule module;

  private final Provider<SummarySearchUseCase> summarySearchUseCaseProvider;

  private final Provider<PostSearchUseCase> postSearchUseCaseProvider;

  public SummarySearchModule_ProvidesPresenterFactory(
      SummarySearchModule module,
      Provider<SummarySearchUseCase> summarySearchUseCaseProvider,
      Provider<PostSearchUseCase> postSearchUseCaseProvider) {
    this.module = module;
    this.summarySearchUseCaseProvider = summarySearchUseCaseProvider;
    this.postSearchUseCaseProvider = postSearchUseCaseProvider;
  }

  /**
   * The summary use case is requested before the post use case; with cached upstream providers,
   * each call here gets the same two instances.
   */
  @Override
  public SummarySearchContract.Actions get() {
    return providesPresenter(
        module, summarySearchUseCaseProvider.get(), postSearchUseCaseProvider.get());
  }

  /**
   * The providers are stored as given; when they are resolved depends only on get().
   */
  public static SummarySearchModule_ProvidesPresenterFactory create(
      SummarySearchModule module,
      Provider<SummarySearchUseCase> summarySearchUseCaseProvider,
      Provider<PostSearchUseCase> postSearchUseCaseProvider) {
    return new SummarySearchModule_ProvidesPresenterFactory(
        module, summarySearchUseCaseProvider, postSearchUseCaseProvider);
  }

  /**
   * Usable without a factory instance; a null presenter from the module throws
   * NullPointerException.
   */
  public static SummarySearchContract.Actions providesPresenter(
      SummarySearchModule instance,
      SummarySearchUseCase summarySearchUseCase,
      PostSearchUseCase postSearchUseCase) {
    return Preconditions.checkNotNull(
        instance.providesPresenter(summarySearchUseCase, postSearchUseCase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
