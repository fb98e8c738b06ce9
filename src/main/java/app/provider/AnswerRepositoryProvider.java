/*
 * Dagger factory that hands out the AnswerRepository from FeatureServiceModule, looking it up in
 * ServiceLocator with the injected Context on every get.
 */
package app.provider;

import android.content.Context;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;
import repository.AnswerRepository;

public final class AnswerRepositoryProvider implements Factory<AnswerRepository> {
  public final FeatureServiceModule module;

  public final Provider<Context> contextProvider;

  public AnswerRepositoryProvider(FeatureServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AnswerRepositoryProvider create(FeatureServiceModule module,
      Provider<Context> contextProvider) {
    return new AnswerRepositoryProvider(module, contextProvider);
  }

  public static AnswerRepository provideAnswerRepository(FeatureServiceModule instance,
      Context context) {
    // A null from the module is rejected with a NullPointerException carrying this message,
    // instead of being passed on.
    return Preconditions.checkNotNull(instance.getAnswerRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AnswerRepository get() {
    // The locator registers a Realm-backed RealmAnswerRepository under this type.
    return provideAnswerRepository(module, contextProvider.get());
  }
}
