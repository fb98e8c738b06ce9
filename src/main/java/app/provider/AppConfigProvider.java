/*
 * Dagger factory that gets the AppConfig from AppModule each time, passing a Context from the
 * injected provider, and rejects a null result with a NullPointerException.
 */
package app.provider;

import android.content.Context;

import scheduling.AppConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppConfigProvider implements Factory<AppConfig> {

  public final AppModule module;

  public final Provider<Context> contextProvider;

  public AppConfigProvider(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppConfigProvider create(AppModule module, Provider<Context> contextProvider) {
    return new AppConfigProvider(module, contextProvider);
  }

  public static AppConfig provideAppConfig(AppModule instance,
      Context context) {
    // AppModule reads the value ServiceLocator registered for AppConfig, which is a ReportModule
    // instance.
    return Preconditions.checkNotNull(instance.provideAppConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppConfig get() {
    // Each call repeats the lookup; no value is kept.
    return provideAppConfig(module, contextProvider.get());
  }
}
