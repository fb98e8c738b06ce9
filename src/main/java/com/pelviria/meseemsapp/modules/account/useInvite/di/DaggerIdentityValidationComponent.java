/*
 * Builds the object graph for the identity-validation screen and injects its fragment. initialize
 * chains four use cases: the get-info one feeds the update one, which feeds the phone-number
 * validation one, while the validation-code one stands alone. The presenter receives the get-info,
 * phone-number and validation-code use cases. Each use case and the presenter is memoized with
 * DoubleCheck, so one component instance reuses them across injections, while schedulers, the
 * session repository and the account API are looked up from the application component on every
 * get. The Builder must receive both the module and the application component before build
 * succeeds.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.account.GetIdentityValidationInfoUseCase;
import com.pelviria.domain.usecases.account.UpdateIdentityValidationInfoUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithPhoneNumberUseCase;
import com.pelviria.domain.usecases.account.ValidateProfileWithValidationCodeUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.useInvite.IdentityValidationFragment;
import com.pelviria.meseemsapp.modules.account.useInvite.IdentityValidationFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.IdentityValidationContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerIdentityValidationComponent implements IdentityValidationComponent {
  /**
   * Retained so injection can read the analytics logger directly.
   */
  private final AppComponent appComponent;

  /**
   * Fed by the executionSchedulers and sessionRepository accessors of the application component,
   * which return different types from the ones the invitation-code component pulls.
   */
  private Provider<ExecutionSchedulers> executionSchedulersProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<GetIdentityValidationInfoUseCase>
      providesGetIdentityValidationInfoUseCaseProvider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<UpdateIdentityValidationInfoUseCase>
      providesUpdteIdentityValidationInfoUseCaseProvider;

  private Provider<ValidateProfileWithPhoneNumberUseCase>
      providesValidateProfileWithPhoneNumberUseCaseProvider;

  private Provider<ValidateProfileWithValidationCodeUseCase>
      providesValidateProfileWithValidationCodeUseCaseProvider;

  private Provider<IdentityValidationContract.Actions> providesIdentityValidationPresenterProvider;

  private DaggerIdentityValidationComponent(
      IdentityValidationModule identityValidationModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(identityValidationModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Steps run in dependency order: each create call captures provider fields as they stand, so
   * reordering would pass null providers into a factory.
   */
  private void initialize(
      final IdentityValidationModule identityValidationModuleParam,
      final AppComponent appComponentParam) {
    this.executionSchedulersProvider = new ExecutionSchedulersProvider(appComponentParam);
    this.sessionRepositoryProvider = new SessionRepositoryProvider(appComponentParam);
    // Built first because the update factory below takes this provider.
    this.providesGetIdentityValidationInfoUseCaseProvider =
        DoubleCheck.provider(
            IdentityValidationModule_ProvidesGetIdentityValidationInfoUseCaseFactory.create(
                identityValidationModuleParam,
                executionSchedulersProvider,
                sessionRepositoryProvider));
    // Assigned here, right before the first factory that needs it.
    this.accountApiServiceProvider = new AccountApiServiceProvider(appComponentParam);
    // Receives the memoized get-info provider, so any instance it obtains is the same one the
    // presenter gets.
    this.providesUpdteIdentityValidationInfoUseCaseProvider =
        DoubleCheck.provider(
            IdentityValidationModule_ProvidesUpdteIdentityValidationInfoUseCaseFactory.create(
                identityValidationModuleParam,
                executionSchedulersProvider,
                providesGetIdentityValidationInfoUseCaseProvider,
                sessionRepositoryProvider,
                accountApiServiceProvider));
    // Depends on the update use case, which reaches the presenter only through this one.
    this.providesValidateProfileWithPhoneNumberUseCaseProvider =
        DoubleCheck.provider(
            IdentityValidationModule_ProvidesValidateProfileWithPhoneNumberUseCaseFactory.create(
                identityValidationModuleParam,
                executionSchedulersProvider,
                providesUpdteIdentityValidationInfoUseCaseProvider,
                sessionRepositoryProvider,
                accountApiServiceProvider));
    // Needs no other use case, only schedulers, session and API.
    this.providesValidateProfileWithValidationCodeUseCaseProvider =
        DoubleCheck.provider(
            IdentityValidationModule_ProvidesValidateProfileWithValidationCodeUseCaseFactory.create(
                identityValidationModuleParam,
                executionSchedulersProvider,
                sessionRepositoryProvider,
                accountApiServiceProvider));
    // Three of the four use cases go straight to the presenter; the update one does not.
    this.providesIdentityValidationPresenterProvider =
        DoubleCheck.provider(
            IdentityValidationModule_ProvidesIdentityValidationPresenterFactory.create(
                identityValidationModuleParam,
                providesGetIdentityValidationInfoUseCaseProvider,
                providesValidateProfileWithPhoneNumberUseCaseProvider,
                providesValidateProfileWithValidationCodeUseCaseProvider));
  }

  @Override
  public void inject(IdentityValidationFragment identityValidationFragment) {
    injectIdentityValidationFragment(identityValidationFragment);
  }

  /**
   * The first get here builds the presenter and, behind it, every use case; later injections from
   * this component reuse them.
   */
  private IdentityValidationFragment injectIdentityValidationFragment(
      IdentityValidationFragment instance) {
    IdentityValidationFragment_MembersInjector.injectPresenter(
        instance, providesIdentityValidationPresenterProvider.get());
    // Not cached: the logger is read from the application component on each injection, and a null
    // result throws with this message.
    IdentityValidationFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters throw at once on null, and build throws naming whichever of the two was never set.
   */
  public static final class Builder {
    private IdentityValidationModule identityValidationModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder identityValidationModule(IdentityValidationModule identityValidationModule) {
      this.identityValidationModule = Preconditions.checkNotNull(identityValidationModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public IdentityValidationComponent build() {
      Preconditions.checkBuilderRequirement(identityValidationModule, IdentityValidationModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerIdentityValidationComponent(identityValidationModule, appComponent);
    }
  }

  /**
   * Lazy adapter over the application component that is queried again on each get and rejects
   * null; the account API and session repository adapters below follow the same pattern.
   */
  private static class ExecutionSchedulersProvider implements Provider<ExecutionSchedulers> {
    private final AppComponent appComponent;

    ExecutionSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulers get() {
      return Preconditions.checkNotNull(
          appComponent.executionSchedulers(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AccountApiServiceProvider implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    AccountApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(
          appComponent.accountApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(
          appComponent.sessionRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
