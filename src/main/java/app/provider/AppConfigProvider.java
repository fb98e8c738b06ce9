package app.provider;

import android.content.Context;

import core.AppConfig;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Each get returns the AppConfig registered in ServiceLocator, built on first use; a null lookup
 * throws from checkNotNull.
 */
public final class AppConfigProvider implements Factory<AppConfig> {

  public final AppModule module;

  public final Factory<Context> contextProvider;

  public AppConfigProvider(AppModule module, Factory<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AppConfigProvider create(AppModule module, Factory<Context> contextProvider) {
    return new AppConfigProvider(module, contextProvider);
  }

  public static AppConfig provideAppConfig(AppModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideAppConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppConfig get() {
    return provideAppConfig(module, contextProvider.get());
  }
}
