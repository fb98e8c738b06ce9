/*
 * Builds an AccountService from AppConfig, AccountApiService and TrophyRepository through
 * AccountModule. The component passes in the three providers. Each get() resolves all of them in
 * that order and hands the results to the static provideAccountService, which delegates to the
 * module method.
 */
package app.di.account;

import com.pelviria.domain.networking.account.AccountApiService;

import account.TrophyRepository;

import scheduling.AppConfig;

import app.account.AccountService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountServiceFactory implements Provider<AccountService> {
  private final AccountModule module;

  private final Provider<AppConfig> appConfigProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<TrophyRepository> trophyRepositoryProvider;

  private AccountServiceFactory(AccountModule module, Provider<AppConfig> appConfigProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<TrophyRepository> trophyRepositoryProvider) {
    this.module = module;
    this.appConfigProvider = appConfigProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.trophyRepositoryProvider = trophyRepositoryProvider;
  }

  /**
   * Nothing is cached here: every call resolves the three providers again and asks the module for
   * a fresh service. Caching comes from the DoubleCheck wrapper in AccountComponentImpl.
   */
  @Override
  public AccountService get() {
    return provideAccountService(module, appConfigProvider.get(), accountApiServiceProvider.get(), trophyRepositoryProvider.get());
  }

  public static AccountServiceFactory create(AccountModule module,
                                      Provider<AppConfig> appConfigProvider,
                                      Provider<AccountApiService> accountApiServiceProvider,
                                      Provider<TrophyRepository> trophyRepositoryProvider) {
    return new AccountServiceFactory(module, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider);
  }

  public static AccountService provideAccountService(AccountModule instance, AppConfig appConfig,
      AccountApiService accountApiService,
      TrophyRepository trophyRepository) {
    return Preconditions.checkNotNull(instance.provideAccountService(appConfig, accountApiService, trophyRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
