/*
 * Supplies LoadAndroidAppVersionUseCase to the component by resolving the schedulers and
 * SystemApiService providers and handing the values to
 * MainActivityModule.provideGetAndroidAppVersionUseCase. A null from the module method is rejected
 * before it reaches the caller.
 */
package com.pelviria.meseemsapp.modules.main.main.di;

import com.pelviria.domain.networking.system.SystemApiService;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.main.LoadAndroidAppVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainActivityModule_ProvideGetAndroidAppVersionUseCaseFactory implements Factory<LoadAndroidAppVersionUseCase> {
  /**
   * Retained so get can call the provider method on the same module instance the component was
   * built with.
   */
  private final MainActivityModule module;

  private final Provider<ExecutionSchedulersRx2> schedulersProvider;

  private final Provider<SystemApiService> systemApiServiceProvider;

  public MainActivityModule_ProvideGetAndroidAppVersionUseCaseFactory(MainActivityModule module,
      Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SystemApiService> systemApiServiceProvider) {
    this.module = module;
    this.schedulersProvider = schedulersProvider;
    this.systemApiServiceProvider = systemApiServiceProvider;
  }

  @Override
  public LoadAndroidAppVersionUseCase get() {
    // Every call resolves both providers again and returns a newly built use case; nothing is
    // cached in this class.
    return provideGetAndroidAppVersionUseCase(module, schedulersProvider.get(), systemApiServiceProvider.get());
  }

  public static MainActivityModule_ProvideGetAndroidAppVersionUseCaseFactory create(
      MainActivityModule module, Provider<ExecutionSchedulersRx2> schedulersProvider,
      Provider<SystemApiService> systemApiServiceProvider) {
    return new MainActivityModule_ProvideGetAndroidAppVersionUseCaseFactory(module, schedulersProvider, systemApiServiceProvider);
  }

  /**
   * Static entry point that works without a factory instance. A null result from the module raises
   * a NullPointerException carrying the message below.
   */
  public static LoadAndroidAppVersionUseCase provideGetAndroidAppVersionUseCase(MainActivityModule instance,
      ExecutionSchedulersRx2 executionSchedulers, SystemApiService systemApiService) {
    return Preconditions.checkNotNull(instance.provideGetAndroidAppVersionUseCase(executionSchedulers, systemApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
