/*
 * Creates AuthRepository instances through AccountModule from an AppConfig, an AuthToken and the
 * account API service. The three providers are resolved on each get() in that order, and their
 * values go to the static provideAuthRepository.
 */
package app.di.account;

import com.pelviria.domain.networking.account.AccountApiService;

import app.core.AuthToken;

import scheduling.AppConfig;

import app.account.AuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AuthRepositoryFactory implements Provider<AuthRepository> {
  private final AccountModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AuthToken> authTokenProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  private AuthRepositoryFactory(AccountModule module, Provider<AppConfig> appConfigProvider,
      Provider<AuthToken> authTokenProvider,
      Provider<AccountApiService> accountApiServiceProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.authTokenProvider = authTokenProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
  }

  /**
   * With the component's adapters, each resolution reads the AppComponent afresh, so the token
   * passed is whatever getAuthToken returns at that moment. Because the component wraps this
   * factory in DoubleCheck, that happens only on first use.
   */
  @Override
  public AuthRepository get() {
    return provideAuthRepository(module, appConfigProvider.get(), authTokenProvider.get(), accountApiServiceProvider.get());
  }

  public static AuthRepositoryFactory create(AccountModule module,
                                      Provider<AppConfig> appConfigProvider,
                                      Provider<AuthToken> authTokenProvider,
                                      Provider<AccountApiService> accountApiServiceProvider) {
    return new AuthRepositoryFactory(module, appConfigProvider, authTokenProvider, accountApiServiceProvider);
  }

  /**
   * Turns a null module result into a NullPointerException rather than returning it.
   */
  public static AuthRepository provideAuthRepository(AccountModule instance, AppConfig appConfig,
      AuthToken authToken, AccountApiService accountApiService) {
    return Preconditions.checkNotNull(instance.provideAuthRepository(appConfig, authToken, accountApiService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
