/*
 * Dagger factory that returns the SettingsStore from FeatureServiceModule, fetching a Context from
 * the injected provider on every get.
 */
package app.provider;

import android.content.Context;

import account.SettingsStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsStoreProvider implements Factory<SettingsStore> {

  public final FeatureServiceModule module;

  public final Provider<Context> contextProvider;

  public SettingsStoreProvider(FeatureServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static SettingsStoreProvider create(FeatureServiceModule module,
      Provider<Context> contextProvider) {
    return new SettingsStoreProvider(module, contextProvider);
  }

  public static SettingsStore provideSettingsStore(FeatureServiceModule instance,
      Context context) {
    // Checks the lookup result and throws a NullPointerException with this message on null.
    return Preconditions.checkNotNull(instance.getSettingsStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsStore get() {
    // The locator registers a SurveyPrefsStore under this type, the same object it hands to its
    // network settings module and survey use cases.
    return provideSettingsStore(module, contextProvider.get());
  }
}
