/*
 * Adapts SummarySearchModule.providesPostSearchUseCase to the Provider interface. create stores
 * the module and the two dependency providers. Each get() pulls a fresh schedulers and API service
 * from them and calls the module, so this factory caches nothing; single-instance behaviour comes
 * from the component wrapping it. The static helper calls the module directly and rejects a null
 * result.
 */
package com.pelviria.meseemsapp.modules.search.summary.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.PostSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SummarySearchModule_ProvidesPostSearchUseCaseFactory
    implements Factory<PostSearchUseCase> {
  private final SummarySearchModule module;

  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public SummarySearchModule_ProvidesPostSearchUseCaseFactory(
      SummarySearchModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  /**
   * Resolves both dependencies on every call before it calls the module; with uncached upstream
   * providers, two calls can pass different objects.
   */
  @Override
  public PostSearchUseCase get() {
    return providesPostSearchUseCase(
        module, executionSchedulersProvider.get(), socialApiServiceProvider.get());
  }

  /**
   * Nothing is checked here; a null provider fails only when get() is called.
   */
  public static SummarySearchModule_ProvidesPostSearchUseCaseFactory create(
      SummarySearchModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new SummarySearchModule_ProvidesPostSearchUseCaseFactory(
        module, executionSchedulersProvider, socialApiServiceProvider);
  }

  /**
   * If the module returns null, this throws NullPointerException with the message below, so
   * callers never receive null.
   */
  public static PostSearchUseCase providesPostSearchUseCase(
      SummarySearchModule instance,
      ExecutionSchedulersRx2 executionSchedulersRx2,
      SocialApiService socialApiService) {
    return Preconditions.checkNotNull(
        instance.providesPostSearchUseCase(executionSchedulersRx2, socialApiService),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
