/*
 * Builds an AccountRepository through AccountModule. get() first resolves the AccountService from
 * its provider, then passes it to the static provideAccountRepository, which calls the module and
 * turns a null result into a NullPointerException.
 */
package app.di.account;

import api.AccountRepository;

import app.account.AccountService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountRepositoryFactory implements Provider<AccountRepository> {
  private final AccountModule module;

  private final Provider<AccountService> accountServiceProvider;

  /**
   * Instances come only from create(); AccountComponentImpl wraps them in DoubleCheck, so there
   * get() runs once.
   */
  private AccountRepositoryFactory(AccountModule module,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public AccountRepository get() {
    return provideAccountRepository(module, accountServiceProvider.get());
  }

  public static AccountRepositoryFactory create(AccountModule module,
                                         Provider<AccountService> accountServiceProvider) {
    return new AccountRepositoryFactory(module, accountServiceProvider);
  }

  public static AccountRepository provideAccountRepository(AccountModule instance,
      AccountService accountService) {
    return Preconditions.checkNotNull(instance.provideAccountRepository(accountService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
