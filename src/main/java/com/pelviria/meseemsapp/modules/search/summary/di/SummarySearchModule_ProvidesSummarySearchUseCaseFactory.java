/*
 * Adapts SummarySearchModule.providesSummarySearchUseCase to the Provider interface. It has the
 * same structure as the post search factory: the module and the schedulers and API service
 * providers are stored, and every get() resolves both and calls the module. It caches nothing
 * itself; the component wraps it in DoubleCheck so the use case is built once per component. The
 * static helper turns a null result into NullPointerException.
 */
package com.pelviria.meseemsapp.modules.search.summary.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.SummarySearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummarySearchModule_ProvidesSummarySearchUseCaseFactory
    implements Factory<SummarySearchUseCase> {
  private final SummarySearchModule module;

  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public SummarySearchModule_ProvidesSummarySearchUseCaseFactory(
      SummarySearchModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  /**
   * Each call asks both upstream providers again, so an uncached upstream yields a fresh pair each
   * time.
   */
  @Override
  public SummarySearchUseCase get() {
    return providesSummarySearchUseCase(
        module, executionSchedulersProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * Does no null checks; a missing provider shows up only as an exception in get().
   */
  public static SummarySearchModule_ProvidesSummarySearchUseCaseFactory create(
      SummarySearchModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new SummarySearchModule_ProvidesSummarySearchUseCaseFactory(
        module, executionSchedulersProvider, socialApiServiceProvider);
  }

  /**
   * The module method is called with exactly these arguments, and a null return throws
   * NullPointerException with the message below.
   */
  public static SummarySearchUseCase providesSummarySearchUseCase(
      SummarySearchModule instance,
      ExecutionSchedulersRx2 executionSchedulersRx2,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(
        instance.providesSummarySearchUseCase(executionSchedulersRx2, socialApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
