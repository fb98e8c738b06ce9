/*
 * Wraps ServiceModule.provideAuthProvider as a Provider<DeviceInfoProvider>. get() calls the
 * module through the static proxy, which throws NullPointerException on a null result. The module
 * builds a new instance per call; AppComponentImpl's DoubleCheck wrapper reduces that to one per
 * component.
 */
package app.di3;

import com.pelviria.meseemsaccountsdk.DeviceInfoProvider;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvideAuthProviderFactory implements Provider<DeviceInfoProvider> {
  public final ServiceModule module;

  public ServiceModule_ProvideAuthProviderFactory(ServiceModule module) {
    this.module = module;
  }

  public static ServiceModule_ProvideAuthProviderFactory create(ServiceModule module) {
    return new ServiceModule_ProvideAuthProviderFactory(module);
  }

  public static DeviceInfoProvider proxyProvideAuthProvider(ServiceModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceInfoProvider get() {
    return proxyProvideAuthProvider(module);
  }
}
