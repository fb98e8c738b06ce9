/*
 * Dagger factory that supplies the AccountApiService by asking ApiServiceModule, with a Context
 * drawn from the injected provider, each time get is called.
 */
package app.provider;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountApiServiceProvider implements Factory<AccountApiService> {
  public final ApiServiceModule module;

  public final Provider<Context> contextProvider;

  public AccountApiServiceProvider(ApiServiceModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static AccountApiServiceProvider create(ApiServiceModule module,
      Provider<Context> contextProvider) {
    return new AccountApiServiceProvider(module, contextProvider);
  }

  public static AccountApiService provideAccountApiService(ApiServiceModule instance,
      Context context) {
    // Dagger's checkNotNull throws a NullPointerException with this message if the module returns
    // null, so callers never receive null.
    return Preconditions.checkNotNull(instance.getAccountApiService(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AccountApiService get() {
    // The Context is fetched anew on each call, but the module only uses it while no
    // ServiceLocator exists yet.
    return provideAccountApiService(module, contextProvider.get());
  }
}
