package app.provider;

import android.content.Context;

import account.ProfileStore;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

/**
 * Returns the ProfileStore registered in ServiceLocator; checkNotNull throws when none is
 * registered, so get never returns null.
 */
public final class ProfileStoreProvider implements Factory<ProfileStore> {

  public final FeatureServiceModule module;

  public final Factory<Context> contextProvider;

  public ProfileStoreProvider(FeatureServiceModule module, Factory<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ProfileStoreProvider create(FeatureServiceModule module,
      Factory<Context> contextProvider) {
    return new ProfileStoreProvider(module, contextProvider);
  }

  public static ProfileStore provideProfileStore(FeatureServiceModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.getProfileStore(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ProfileStore get() {
    return provideProfileStore(module, contextProvider.get());
  }
}
