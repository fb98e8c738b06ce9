/*
 * Provides a LoginUseCase: get() resolves the AuthRepository and hands it to
 * AccountModule.provideLoginUseCase through the static helper, which turns a null result into a
 * NullPointerException. In AccountComponentImpl both this factory and the auth repository one are
 * memoized, so the use case gets the component's single AuthRepository.
 */
package app.di.account;

import api.LoginUseCase;

import app.account.AuthRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LoginUseCaseFactory implements Provider<LoginUseCase> {
  private final AccountModule module;

  private final Provider<AuthRepository> authRepositoryProvider;

  private LoginUseCaseFactory(AccountModule module, Provider<AuthRepository> authRepositoryProvider) {
    this.module = module;
    this.authRepositoryProvider = authRepositoryProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideLoginUseCase(module, authRepositoryProvider.get());
  }

  public static LoginUseCaseFactory create(AccountModule module,
                                    Provider<AuthRepository> authRepositoryProvider) {
    return new LoginUseCaseFactory(module, authRepositoryProvider);
  }

  public static LoginUseCase provideLoginUseCase(AccountModule instance,
      AuthRepository authRepository) {
    return Preconditions.checkNotNull(instance.provideLoginUseCase(authRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
