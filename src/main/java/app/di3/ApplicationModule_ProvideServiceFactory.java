/*
 * Adapts ApplicationModule.provideService to a javax.inject Provider. get() resolves the
 * Application from its provider and passes it to the module through the static proxy. The proxy
 * throws NullPointerException on a null result, so callers never receive null. AppComponentImpl
 * wraps this factory in DoubleCheck, so in that graph the module method runs only on the first
 * request.
 */
package app.di3;

import android.app.Application;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import platform.PlatformService;

public final class ApplicationModule_ProvideServiceFactory implements Provider<PlatformService> {
  public final ApplicationModule module;

  public final Provider<Application> applicationProvider;

  public ApplicationModule_ProvideServiceFactory(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationModule_ProvideServiceFactory create(
      ApplicationModule module,
      Provider<Application> applicationProvider) {
    return new ApplicationModule_ProvideServiceFactory(module, applicationProvider);
  }

  public static PlatformService proxyProvideService(
      ApplicationModule instance, Application application) {
    return Preconditions.checkNotNull(
        instance.provideService(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public PlatformService get() {
    return proxyProvideService(module, applicationProvider.get());
  }
}
