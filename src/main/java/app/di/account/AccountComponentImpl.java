/*
 * Wires account-scoped objects from a parent AppComponent and an AccountModule. The builder
 * requires the AppComponent and creates a default AccountModule if none is set. The constructor
 * then calls initialize, which builds a provider graph: four small adapters pull app-wide objects
 * from the AppComponent, and the module factories combine them into AccountService,
 * AccountRepository, AuthRepository and LoginUseCase. Each of those four is wrapped by
 * DoubleCheck, so it is built at most once per component. Account fragment injection reads its
 * service straight from the AppComponent rather than through that graph.
 */
package app.di.account;

import app.di3.AppComponent;

import app.core.AuthToken;
import account.TrophyRepository;

import api.AccountRepository;
import api.LoginUseCase;

import com.pelviria.domain.networking.account.AccountApiService;

import scheduling.AppConfig;

import app.ui.account.AccountFragment;
import app.ui.account.AccountFragmentInjector;
import app.ui.account.LoginActivity;

import app.account.AccountService;
import app.account.AuthRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountComponentImpl implements AccountComponent {
  private Provider<AppConfig> appConfigProvider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<TrophyRepository> trophyRepositoryProvider;

  private Provider<AccountService> accountServiceProvider;

  private Provider<AccountRepository> accountRepositoryProvider;

  private Provider<AuthToken> authTokenProvider;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<LoginUseCase> loginUseCaseProvider;

  private final AppComponent component;

  /**
   * Keeps the parent because injectAccountFragmentMembers reads it later; initialize itself works
   * only from the parameter.
   */
  private AccountComponentImpl(AccountModule accountModuleParam, AppComponent componentParam) {
    this.component = componentParam;
    initialize(accountModuleParam, componentParam);

  }

  /**
   * Starts building a component; AccountComponentBuilder decides which inputs are required and
   * which are defaulted.
   */
  public static AccountComponentBuilder builder() {
    return new AccountComponentBuilder();
  }

  @Override
  public void injectLoginActivity(final LoginActivity activity) {
  }

  @Override
  public void injectAccountFragment(final AccountFragment accountFragment) {
    injectAccountFragmentMembers(accountFragment);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AccountModule accountModuleParam, final AppComponent componentParam) {
    this.appConfigProvider = new AppConfigProvider(componentParam);
    this.accountApiServiceProvider = new AccountApiServiceProvider(componentParam);
    this.trophyRepositoryProvider = new TrophyRepositoryProvider(componentParam);
    // DoubleCheck memoizes the factory, so the AccountService is created on the first get() and
    // the same instance is returned afterwards, including to AccountRepositoryFactory.
    this.accountServiceProvider = DoubleCheck.provider(AccountServiceFactory.create(accountModuleParam, appConfigProvider, accountApiServiceProvider, trophyRepositoryProvider));
    this.accountRepositoryProvider = DoubleCheck.provider(AccountRepositoryFactory.create(accountModuleParam, accountServiceProvider));
    // The token adapter is needed only by AuthRepository, so it is created just before that
    // factory and not as part of the AccountService chain.
    this.authTokenProvider = new TokenProvider(componentParam);
    this.authRepositoryProvider = DoubleCheck.provider(AuthRepositoryFactory.create(accountModuleParam, appConfigProvider, authTokenProvider, accountApiServiceProvider));
    this.loginUseCaseProvider = DoubleCheck.provider(LoginUseCaseFactory.create(accountModuleParam, authRepositoryProvider));
  }

  /**
   * Sets the fragment's service from the parent component; a null from getFragmentService throws
   * NullPointerException through checkNotNull instead of leaving the field null.
   */
  private AccountFragment injectAccountFragmentMembers(AccountFragment instance) {
    AccountFragmentInjector.injectService(instance, Preconditions.checkNotNull(component.getFragmentService(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Adapts AppComponent.getAppConfig to a Provider. It keeps no cache, so each get() asks the
   * parent again, and a null result throws.
   */
  private static class AppConfigProvider implements Provider<AppConfig> {
    private final AppComponent component;

    AppConfigProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AppConfig get() {
      return Preconditions.checkNotNull(component.getAppConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern as AppConfigProvider, for the account API service.
   */
  private static class AccountApiServiceProvider implements Provider<AccountApiService> {
    private final AppComponent component;

    AccountApiServiceProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(component.getAccountApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the trophy repository that AccountService needs.
   */
  private static class TrophyRepositoryProvider implements Provider<TrophyRepository> {
    private final AppComponent component;

    TrophyRepositoryProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public TrophyRepository get() {
      return Preconditions.checkNotNull(component.getTrophyRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Same adapter pattern, for the AuthToken passed to AuthRepository.
   */
  private static class TokenProvider implements Provider<AuthToken> {
    private final AppComponent component;

    TokenProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AuthToken get() {
      return Preconditions.checkNotNull(component.getAuthToken(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Both setters reject null at once. build() replaces a missing module with a new AccountModule,
   * but throws IllegalStateException if component(...) was never called.
   */
  public static final class AccountComponentBuilder {
    private AccountModule accountModule;

    private AppComponent component;

    private AccountComponentBuilder() {
    }

    public AccountComponentBuilder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }

    public AccountComponentBuilder component(AppComponent component) {
      this.component = Preconditions.checkNotNull(component);
      return this;
    }

    public AccountComponent build() {
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      Preconditions.checkBuilderRequirement(component, AppComponent.class);
      return new AccountComponentImpl(accountModule, component);
    }
  }
}
