/*
 * Dagger factory whose get fetches a Context and asks FeatureServiceModule for the
 * AccountStateSource, which ServiceLocator registers as an AccountRepository.
 */
package app.provider;

import android.content.Context;

import account.AccountStateSource;
import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountStateSourceProvider implements Factory<AccountStateSource> {

  public final FeatureServiceModule module;

  public final Provider<Context> contextProvider;

  public AccountStateSourceProvider(FeatureServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AccountStateSourceProvider create(FeatureServiceModule module,
      Provider<Context> contextProvider) {
    return new AccountStateSourceProvider(module, contextProvider);
  }

  /**
   * Static form of get, for generated code that already holds the module and a Context; a null
   * result becomes a NullPointerException.
   */
  public static AccountStateSource provideAccountStateSource(FeatureServiceModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.getAccountStateSource(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountStateSource get() {
    // Nothing is cached here; each get repeats the locator lookup and returns whatever object is
    // registered at that time.
    return provideAccountStateSource(module, contextProvider.get());
  }
}
