/*
 * Supplies a SubmitCoordinateUseCase that MainActivityModule builds from execution schedulers and
 * a GeoLocationApiService. get() pulls one value from each provider and passes them to the static
 * providesSubmitCoordinateUseCase, which calls the module and rejects null. Its result type is the
 * one the SubmitCoordinateService factory takes.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.geolocation.GeoLocationApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.location.SubmitCoordinateUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvidesSubmitCoordinateUseCaseFactory implements Factory<SubmitCoordinateUseCase> {
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<GeoLocationApiService> geoLocationApiServiceProvider;

  /**
   * The module must be non-null by the time get() runs, because get() calls a method on it through
   * the static helper.
   */
  public MainActivityModule_ProvidesSubmitCoordinateUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<GeoLocationApiService> geoLocationApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.geoLocationApiServiceProvider = geoLocationApiServiceProvider;
  }

  @Override
  public SubmitCoordinateUseCase get() {
    // There is no caching: two get() calls mean two rounds of provider lookups and two module
    // calls.
    return providesSubmitCoordinateUseCase(module, schedulersProvider.get(), geoLocationApiServiceProvider.get());
  }

  public static MainActivityModule_ProvidesSubmitCoordinateUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<GeoLocationApiService> geoLocationApiServiceProvider) {
    return new MainActivityModule_ProvidesSubmitCoordinateUseCaseFactory(module, schedulersProvider, geoLocationApiServiceProvider);
  }

  public static SubmitCoordinateUseCase providesSubmitCoordinateUseCase(MainActivityModule instance,
      ExecutionSchedulersRx2 schedulers, GeoLocationApiService service) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.providesSubmitCoordinateUseCase(schedulers, service), "Cannot return null from a non-@Nullable @Provides method");
  }
}
