/*
 * Supplies a SubmitCoordinateService that MainActivityModule builds from a SubmitCoordinateUseCase
 * and a LocationServiceRx2. The use case is of the type the SubmitCoordinateUseCase factory below
 * produces. get() resolves both providers on each call and hands the values to the static
 * providesSubmitCoordinateService, which invokes the module and requires a non-null result.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.services.LocationServiceRx2;
import com.pelviria.domain.usecases.location.SubmitCoordinateUseCase;
import com.pelviria.library.appservices.SubmitCoordinateService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesSubmitCoordinateServiceFactory implements Factory<SubmitCoordinateService> {
  private final MainActivityModule module;

  private final Provider<SubmitCoordinateUseCase> submitCoordinateUseCaseProvider;

  private final Provider<LocationServiceRx2> locationServiceProvider;

  public MainActivityModule_ProvidesSubmitCoordinateServiceFactory(MainActivityModule module,
      Provider<SubmitCoordinateUseCase> submitCoordinateUseCaseProvider,
      Provider<LocationServiceRx2> locationServiceProvider) {
    this.module = module;
    this.submitCoordinateUseCaseProvider = submitCoordinateUseCaseProvider;
    this.locationServiceProvider = locationServiceProvider;
  }

  @Override
  public SubmitCoordinateService get() {
    // Each call asks both providers again, so any reuse of one service must come from the
    // providers or the module, not from this class.
    return providesSubmitCoordinateService(module, submitCoordinateUseCaseProvider.get(), locationServiceProvider.get());
  }

  /**
   * Only calls the constructor, so both ways of building the factory give the same result.
   */
  public static MainActivityModule_ProvidesSubmitCoordinateServiceFactory create(
      MainActivityModule module,
      Provider<SubmitCoordinateUseCase> submitCoordinateUseCaseProvider,
      Provider<LocationServiceRx2> locationServiceProvider) {
    return new MainActivityModule_ProvidesSubmitCoordinateServiceFactory(module, submitCoordinateUseCaseProvider, locationServiceProvider);
  }

  public static SubmitCoordinateService providesSubmitCoordinateService(MainActivityModule instance,
      SubmitCoordinateUseCase submitCoordinateUseCase, LocationServiceRx2 locationService) {
    // Can be called without a factory instance when the arguments are already at hand; a null from
    // the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.providesSubmitCoordinateService(submitCoordinateUseCase, locationService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
