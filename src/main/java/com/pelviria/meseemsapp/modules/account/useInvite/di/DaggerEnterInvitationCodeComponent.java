/*
 * Builds and holds the object graph for the invitation-code screen. The Builder collects the
 * module, which carries the view, and the application component. initialize then chains providers
 * so the presenter depends on two use cases, which in turn depend on schedulers, the account API
 * and the session repository taken from the application component. Both use cases and the
 * presenter are memoized with DoubleCheck, so one component gives every injection the same
 * instances, while the three application-level services are looked up again on each get. inject
 * fills the fragment's presenter and analytics logger.
 */
package com.pelviria.meseemsapp.modules.account.useInvite.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.EnterInvitationCodeUseCase;
import com.pelviria.domain.usecases.account.RetrieveUsedInvitationCodeUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.useInvite.EnterInvitationCodeFragment;
import com.pelviria.meseemsapp.modules.account.useInvite.EnterInvitationCodeFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.account.useInvite.contracts.EnterInvitationCodeContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerEnterInvitationCodeComponent implements EnterInvitationCodeComponent {
  /**
   * Kept after construction because injection reads the analytics logger directly from it instead
   * of through a stored provider.
   */
  private final AppComponent appComponent;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<AccountApiService> accountApiServiceProvider;

  private Provider<EnterInvitationCodeUseCase> providesEnterInvitationCodeUseCaseProvider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<RetrieveUsedInvitationCodeUseCase> providesGetUsedInvitationCodeUseCaseProvider;

  /**
   * Memoized presenter provider: the first get builds the presenter and both use cases, and later
   * gets return that same presenter.
   */
  private Provider<EnterInvitationCodeContract.Actions> providesEnterInvitationCodePresenterProvider;

  private DaggerEnterInvitationCodeComponent(
      EnterInvitationCodeModule enterInvitationCodeModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(enterInvitationCodeModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each create call captures the provider field's value at that moment, so
   * a provider must be assigned before any factory that takes it; moving a step up would hand that
   * factory null.
   */
  private void initialize(
      final EnterInvitationCodeModule enterInvitationCodeModuleParam,
      final AppComponent appComponentParam) {
    // Plain adapters, not memoized, so each get goes back to the application component.
    this.executionSchedulersRx2Provider =
        new ExecutionSchedulersRx2Provider(appComponentParam);
    this.accountApiServiceProvider = new AccountApiServiceProvider(appComponentParam);
    // The use-case factory reads both providers only when its own get runs, and DoubleCheck keeps
    // the first result.
    this.providesEnterInvitationCodeUseCaseProvider =
        DoubleCheck.provider(
            EnterInvitationCodeModule_ProvidesEnterInvitationCodeUseCaseFactory.create(
                enterInvitationCodeModuleParam,
                executionSchedulersRx2Provider,
                accountApiServiceProvider));
    this.sessionRepository2Provider = new SessionRepository2Provider(appComponentParam);
    // Shares the scheduler and API providers created above and adds the session repository one.
    this.providesGetUsedInvitationCodeUseCaseProvider =
        DoubleCheck.provider(
            EnterInvitationCodeModule_ProvidesGetUsedInvitationCodeUseCaseFactory.create(
                enterInvitationCodeModuleParam,
                executionSchedulersRx2Provider,
                sessionRepository2Provider,
                accountApiServiceProvider));
    // Takes the memoized use-case providers, so the presenter holds the same use-case instances
    // this component caches.
    this.providesEnterInvitationCodePresenterProvider =
        DoubleCheck.provider(
            EnterInvitationCodeModule_ProvidesEnterInvitationCodePresenterFactory.create(
                enterInvitationCodeModuleParam,
                providesEnterInvitationCodeUseCaseProvider,
                providesGetUsedInvitationCodeUseCaseProvider));
  }

  @Override
  public void inject(EnterInvitationCodeFragment enterInvitationCodeFragment) {
    injectEnterInvitationCodeFragment(enterInvitationCodeFragment);
  }

  /**
   * Sets the presenter first, then the logger; inject ignores the returned fragment.
   */
  private EnterInvitationCodeFragment injectEnterInvitationCodeFragment(
      EnterInvitationCodeFragment instance) {
    EnterInvitationCodeFragment_MembersInjector.injectPresenter(
        instance, providesEnterInvitationCodePresenterProvider.get());
    // The logger is fetched fresh on every injection, and a null from the application component
    // throws here with this message instead of reaching the fragment.
    EnterInvitationCodeFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Both setters throw at once on a null argument, and build throws if either was never set,
   * naming the missing class.
   */
  public static final class Builder {
    private EnterInvitationCodeModule enterInvitationCodeModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder enterInvitationCodeModule(
        EnterInvitationCodeModule enterInvitationCodeModule) {
      this.enterInvitationCodeModule = Preconditions.checkNotNull(enterInvitationCodeModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public EnterInvitationCodeComponent build() {
      Preconditions.checkBuilderRequirement(
          enterInvitationCodeModule, EnterInvitationCodeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerEnterInvitationCodeComponent(enterInvitationCodeModule, appComponent);
    }
  }

  /**
   * Defers the lookup until get, asks the application component each time and throws on a null
   * result; the two adapters below work the same way.
   */
  private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    ExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(
          appComponent.executionSchedulersRx2(),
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

  private static class SessionRepository2Provider implements Provider<SessionRepository2> {
    private final AppComponent appComponent;

    SessionRepository2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository2 get() {
      return Preconditions.checkNotNull(
          appComponent.sessionRepository2(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
