/*
 * Supplies VoteFaqContentUseCase instances to Dagger by wrapping the provider method of
 * FaqContentModule. The instance holds the module and three Providers. Each get() call resolves
 * the schedulers, API service and repository from those Providers and passes them to the static
 * helper, which calls the module and rejects a null result.
 */
package com.pelviria.meseemsapp.modules.account.faq.faqContent.di;

import com.pelviria.domain.networking.faq.FaqApiService;
import com.pelviria.domain.repositories.faq.FaqContentRepository;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.faq.voteContent.VoteFaqContentUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FaqContentModule_ProvidesVoteFaqContentUseCaseFactory implements Factory<VoteFaqContentUseCase> {
  private final FaqContentModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<FaqApiService> faqApiServiceProvider;

  private final Provider<FaqContentRepository> faqContentRepositoryProvider;

  public FaqContentModule_ProvidesVoteFaqContentUseCaseFactory(FaqContentModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<FaqApiService> faqApiServiceProvider,
      Provider<FaqContentRepository> faqContentRepositoryProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.faqApiServiceProvider = faqApiServiceProvider;
    this.faqContentRepositoryProvider = faqContentRepositoryProvider;
  }

  /**
   * Each call asks the module again, so whether callers share one use case depends on the module
   * and the Providers, not on this class; the Providers are queried in the order schedulers, API
   * service, repository.
   */
  @Override
  public VoteFaqContentUseCase get() {
    return providesVoteFaqContentUseCase(module, schedulersProvider.get(), faqApiServiceProvider.get(), faqContentRepositoryProvider.get());
  }

  public static FaqContentModule_ProvidesVoteFaqContentUseCaseFactory create(
      FaqContentModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<FaqApiService> faqApiServiceProvider,
      Provider<FaqContentRepository> faqContentRepositoryProvider) {
    return new FaqContentModule_ProvidesVoteFaqContentUseCaseFactory(module, schedulersProvider, faqApiServiceProvider, faqContentRepositoryProvider);
  }

  /**
   * Static entry point that works without a Factory instance. checkNotNull throws a
   * NullPointerException carrying the quoted message if the module method returns null, so callers
   * never receive null.
   */
  public static VoteFaqContentUseCase providesVoteFaqContentUseCase(FaqContentModule instance,
      ExecutionSchedulersRx2 schedulers, FaqApiService faqApiService,
      FaqContentRepository faqContentRepository) {
    return Preconditions.checkNotNull(instance.providesVoteFaqContentUseCase(schedulers, faqApiService, faqContentRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
