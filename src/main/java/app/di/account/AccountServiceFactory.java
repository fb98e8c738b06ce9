package app.di.account;

import com.pelviria.domain.networking.account.AccountApiService;

import account.TrophyRepository;

import scheduling.AppConfig;

import app.account.AccountService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds an AccountService from the module, resolving its three dependencies on every get().
 */
public final class AccountServiceFactory implements Provider<AccountService> {
  private final AccountModule module;

  private final Provider<AppConfig> surveyRepositoryProvider;

  private final Provider<AccountApiService> accountApiServiceProvider;

  private final Provider<TrophyRepository> configProvider;

  private AccountServiceFactory(AccountModule module, Provider<AppConfig> surveyRepositoryProvider,
      Provider<AccountApiService> accountApiServiceProvider,
      Provider<TrophyRepository> configProvider) {
    this.module = module;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
    this.accountApiServiceProvider = accountApiServiceProvider;
    this.configProvider = configProvider;
  }

  @Override
  public AccountService get() {
    // Each call pulls fresh values from all three providers, so any caching has to live in the
    // providers passed in.
    return provideAccountService(module, surveyRepositoryProvider.get(), accountApiServiceProvider.get(), configProvider.get());
  }

  public static AccountServiceFactory create(AccountModule module,
                                      Provider<AppConfig> surveyRepositoryProvider,
                                      Provider<AccountApiService> accountApiServiceProvider,
                                      Provider<TrophyRepository> configProvider) {
    return new AccountServiceFactory(module, surveyRepositoryProvider, accountApiServiceProvider, configProvider);
  }

  /**
   * Static form that needs no factory instance and applies the same null check.
   */
  public static AccountService provideAccountService(AccountModule instance, AppConfig appConfig,
      AccountApiService accountApiService,
      TrophyRepository configuration) {
    // A null from the module method becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAccountService(appConfig, accountApiService, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
