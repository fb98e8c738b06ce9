/*
 * Builds the type-ahead search use case for dependency injection. The container makes one factory
 * through create, holding the module and two providers. Each get call pulls a scheduler set and an
 * API service from those providers and hands them to the module's provider method. The static
 * method can also be called directly with ready instances.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.TypeAheadSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TypeAheadSearchModule_ProvidesTypeAheadSearchUseCaseFactory implements Factory<TypeAheadSearchUseCase> {
  private final TypeAheadSearchModule module;

  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public TypeAheadSearchModule_ProvidesTypeAheadSearchUseCaseFactory(TypeAheadSearchModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public TypeAheadSearchUseCase get() {
    // Nothing is cached here, so every call asks both providers again and runs the module method
    // again.
    return providesTypeAheadSearchUseCase(module, executionSchedulersProvider.get(), socialApiServiceProvider.get());
  }

  public static TypeAheadSearchModule_ProvidesTypeAheadSearchUseCaseFactory create(TypeAheadSearchModule module,
      Provider<ExecutionSchedulersRx2> executionSchedulersProvider,
      Provider<SocialApiService> socialApiServiceProvider) {
    return new TypeAheadSearchModule_ProvidesTypeAheadSearchUseCaseFactory(module, executionSchedulersProvider, socialApiServiceProvider);
  }

  public static TypeAheadSearchUseCase providesTypeAheadSearchUseCase(TypeAheadSearchModule instance,
      ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService) {
    // A null from the module method becomes a NullPointerException carrying this message rather
    // than being passed on.
    return Preconditions.checkNotNull(instance.providesTypeAheadSearchUseCase(executionSchedulers, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
