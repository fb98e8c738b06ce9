/*
 * Dagger factory that asks FeatureServiceModule for the ProfileStore on each get, handing it a
 * Context taken from the injected provider.
 */
package app.provider;

import android.content.Context;

import account.ProfileStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfileStoreProvider implements Factory<ProfileStore> {

  public final FeatureServiceModule module;

  public final Provider<Context> contextProvider;

  public ProfileStoreProvider(FeatureServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProfileStoreProvider create(FeatureServiceModule module,
      Provider<Context> contextProvider) {
    // Stores the module and provider for later get calls; nothing is looked up yet.
    return new ProfileStoreProvider(module, contextProvider);
  }

  public static ProfileStore provideProfileStore(FeatureServiceModule instance,
      Context context) {
    // Dagger's null check turns a null lookup result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.getProfileStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileStore get() {
    return provideProfileStore(module, contextProvider.get());
  }
}
