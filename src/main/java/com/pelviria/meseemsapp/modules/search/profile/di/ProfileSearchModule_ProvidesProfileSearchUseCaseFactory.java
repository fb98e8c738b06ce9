/*
 * Builds the profile search use case on demand from the module, a schedulers provider and a social
 * API service provider. get resolves the two providers in order, schedulers first, then passes the
 * values to the static providesProfileSearchUseCase. That method delegates to the module and turns
 * a null return into a NullPointerException. The factory keeps no instance, so caching is left to
 * whatever wraps it, such as the DoubleCheck in the component.
 */
package com.pelviria.meseemsapp.modules.search.profile.di;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.ProfileSearchUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ProfileSearchModule_ProvidesProfileSearchUseCaseFactory implements Factory<ProfileSearchUseCase> {
  private final ProfileSearchModule module;

  /**
   * Both providers are held unresolved, so nothing is fetched from the AppComponent until get
   * runs.
   */
  private final Provider<ExecutionSchedulersRx2> executionSchedulersProvider;

  private final Provider<SocialApiService> socialApiServiceProvider;

  public ProfileSearchModule_ProvidesProfileSearchUseCaseFactory(ProfileSearchModule module, Provider<ExecutionSchedulersRx2> executionSchedulersProvider, Provider<SocialApiService> socialApiServiceProvider) {
    this.module = module;
    this.executionSchedulersProvider = executionSchedulersProvider;
    this.socialApiServiceProvider = socialApiServiceProvider;
  }

  @Override
  public ProfileSearchUseCase get() {
    return providesProfileSearchUseCase(module, executionSchedulersProvider.get(), socialApiServiceProvider.get());
  }

  public static ProfileSearchModule_ProvidesProfileSearchUseCaseFactory create(ProfileSearchModule module, Provider<ExecutionSchedulersRx2> executionSchedulersProvider, Provider<SocialApiService> socialApiServiceProvider) {
    return new ProfileSearchModule_ProvidesProfileSearchUseCaseFactory(module, executionSchedulersProvider, socialApiServiceProvider);
  }

  /**
   * Static, so callers that already hold the dependencies can build the use case without a factory
   * instance; the null check applies there too.
   */
  public static ProfileSearchUseCase providesProfileSearchUseCase(ProfileSearchModule instance, ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService) {
    return Preconditions.checkNotNull(instance.providesProfileSearchUseCase(executionSchedulers, socialApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
