/*
 * Builds the OkHttp component. The Builder collects three modules, each required, and build
 * creates the component, which wraps the client factory in a caching provider. The inject methods
 * fill fields: the logger interceptor receives the module's AnalyticsEventLogger, the error
 * interceptor a new InvalidateTokenUseCase, and Injector the shared OkHttpClient.
 * OkHttpClientModule holds both interceptors, and the shown code sets their fields only through
 * inject, so they should be injected before the client sends requests.
 */
package com.pelviria.library.injection.networking.okhttp;

import com.pelviria.library.injection.Injector;
import com.pelviria.library.injection.Injector_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerOkHttpComponent implements OkHttpComponent {
  private final OkHttpWebApiLoggerModule okHttpWebApiLoggerModule;

  /**
   * Set once in initialize to a caching provider, so every Injector injected by this component
   * receives the same OkHttpClient instance.
   */
  private Provider<OkHttpClient> providesOkHttpClientProvider;

  private final OkHttpWebApiErrorModule okHttpWebApiErrorModule;

  private DaggerOkHttpComponent(
      OkHttpClientModule okHttpClientModuleParam,
      OkHttpWebApiErrorModule okHttpWebApiErrorModuleParam,
      OkHttpWebApiLoggerModule okHttpWebApiLoggerModuleParam) {
    this.okHttpWebApiLoggerModule = okHttpWebApiLoggerModuleParam;
    this.okHttpWebApiErrorModule = okHttpWebApiErrorModuleParam;
    initialize(okHttpClientModuleParam, okHttpWebApiErrorModuleParam, okHttpWebApiLoggerModuleParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final OkHttpClientModule okHttpClientModuleParam,
      final OkHttpWebApiErrorModule okHttpWebApiErrorModuleParam,
      final OkHttpWebApiLoggerModule okHttpWebApiLoggerModuleParam) {

    // DoubleCheck calls the factory at most once per component, which is how the client's
    // @Singleton scope is kept; a second component builds its own client.
    this.providesOkHttpClientProvider = DoubleCheck.provider(OkHttpClientModule_ProvidesOkHttpClientFactory.create(okHttpClientModuleParam));

  }

  @Override
  public void inject(OkHttpWebApiLoggerInterceptor okHttpWebApiLoggerInterceptor) {
    injectOkHttpWebApiLoggerInterceptor(okHttpWebApiLoggerInterceptor);
  }

  @Override
  public void inject(OkHttpWebApiErrorInterceptor okHttpWebApiErrorInterceptor) {
    injectOkHttpWebApiErrorInterceptor(okHttpWebApiErrorInterceptor);
  }

  @Override
  public void inject(Injector injector) {
    injectInjector(injector);
  }

  private OkHttpWebApiLoggerInterceptor injectOkHttpWebApiLoggerInterceptor(OkHttpWebApiLoggerInterceptor instance) {
    OkHttpWebApiLoggerInterceptor_MembersInjector.injectAnalyticsEventLogger(instance, OkHttpWebApiLoggerModule_ProvidesAnalyticsEventLoggerFactory.providesAnalyticsEventLogger(okHttpWebApiLoggerModule));

    return instance;
  }

  private OkHttpWebApiErrorInterceptor injectOkHttpWebApiErrorInterceptor(OkHttpWebApiErrorInterceptor instance) {
    // The module builds a new use case on each call, so each injected error interceptor gets its
    // own InvalidateTokenUseCase.
    OkHttpWebApiErrorInterceptor_MembersInjector.injectInvalidateTokenUseCase(instance, OkHttpWebApiErrorModule_ProvidesInvalidateTokenUseCaseFactory.providesInvalidateTokenUseCase(okHttpWebApiErrorModule));

    return instance;
  }

  private Injector injectInjector(Injector instance) {
    // The first injection here triggers building the client, which reads the interceptors held by
    // OkHttpClientModule.
    Injector_MembersInjector.injectOkHttpClient(instance, providesOkHttpClientProvider.get());

    return instance;
  }

  public static final class Builder {
    private OkHttpClientModule okHttpClientModule;

    private OkHttpWebApiErrorModule okHttpWebApiErrorModule;

    private OkHttpWebApiLoggerModule okHttpWebApiLoggerModule;

    private Builder() {
    }

    public Builder okHttpClientModule(OkHttpClientModule okHttpClientModule) {
      // A null module is rejected at once with a NullPointerException, so it never reaches build.
      this.okHttpClientModule = Preconditions.checkNotNull(okHttpClientModule);
      return this;
    }

    public Builder okHttpWebApiErrorModule(OkHttpWebApiErrorModule okHttpWebApiErrorModule) {
      this.okHttpWebApiErrorModule = Preconditions.checkNotNull(okHttpWebApiErrorModule);
      return this;
    }

    public Builder okHttpWebApiLoggerModule(OkHttpWebApiLoggerModule okHttpWebApiLoggerModule) {
      this.okHttpWebApiLoggerModule = Preconditions.checkNotNull(okHttpWebApiLoggerModule);
      return this;
    }

    public OkHttpComponent build() {
      // Every module takes constructor arguments, so none can be created here; a module that was
      // never set makes build throw an IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(okHttpClientModule, OkHttpClientModule.class);
      Preconditions.checkBuilderRequirement(okHttpWebApiErrorModule, OkHttpWebApiErrorModule.class);
      Preconditions.checkBuilderRequirement(okHttpWebApiLoggerModule, OkHttpWebApiLoggerModule.class);
      return new DaggerOkHttpComponent(
          okHttpClientModule,
          okHttpWebApiErrorModule,
          okHttpWebApiLoggerModule);
    }
  }
}
