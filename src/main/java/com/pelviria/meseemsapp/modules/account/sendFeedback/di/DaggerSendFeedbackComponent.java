/*
 * Assembles the objects for the send-feedback screen and injects a presenter and a user-actions
 * logger into the activity. A Builder must receive both a SendFeedbackModule and an AppComponent
 * before build() calls the private constructor, which wires every provider once in initialize().
 * Six nested providers fetch shared services from the AppComponent on every call. The three use
 * cases and the presenter are wrapped in DoubleCheck, so each is created at most once per
 * component instance.
 */
package com.pelviria.meseemsapp.modules.account.sendFeedback.di;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.services.FacebookService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.GetFacebookProfilePictureUrlUseCase;
import com.pelviria.domain.usecases.account.GetFullUsernameUseCase;
import com.pelviria.domain.usecases.faq.sendFeedback.SendFeedbackUseCase;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.sendFeedback.SendFeedbackActivity;
import com.pelviria.meseemsapp.modules.account.sendFeedback.SendFeedbackActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.account.sendFeedback.presenter.SendFeedbackPresenter;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSendFeedbackComponent implements SendFeedbackComponent {
  private Provider<GetFacebookProfilePictureUrlUseCase>
      provideGetFacebookProfilePictureUrlUseCaseProvider;

  private Provider<GetFullUsernameUseCase> provideGetFullUsernameUseCaseProvider;

  private Provider<SendFeedbackUseCase> provideSendFeedbackUseCaseProvider;

  private Provider<SendFeedbackPresenter> provideFeedbackPresenterProvider;

  /**
   * This and the five provider fields after it go back to the AppComponent on each get() and cache
   * nothing; they exist only to feed the module factories.
   */
  private Provider<ExecutionSchedulers> executionSchedulersProvider;

  private Provider<FacebookService> facebookServiceProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<AccountApiService> accountApiServiceProvider;

  /**
   * Kept for lookups made at injection time, such as the user-actions logger, which has no
   * provider field of its own.
   */
  private final AppComponent appComponent;

  /**
   * Reachable only through Builder.build(), which has already checked that the module and the
   * AppComponent are non-null.
   */
  private DaggerSendFeedbackComponent(Builder builder) {

    this.appComponent = builder.appComponent;
    initialize(builder);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each factory's create() stores the provider objects exactly as passed. The
   * AppComponent-backed providers must therefore be assigned before the factories that take them,
   * and the three use-case providers before the presenter factory. A field still null at that
   * point would be stored as null and fail only when get() later runs.
   */
  private void initialize(final Builder builder) {
    this.executionSchedulersProvider = new ExecutionSchedulersProvider(builder.appComponent);
    this.facebookServiceProvider = new FacebookServiceProvider(builder.appComponent);
    this.sessionRepositoryProvider = new SessionRepositoryProvider(builder.appComponent);
    // DoubleCheck.provider makes the factory lazy and thread-safe: the first get() builds the use
    // case and every later call on this component returns that same object.
    this.provideGetFacebookProfilePictureUrlUseCaseProvider = DoubleCheck.provider(SendFeedbackModule_ProvideGetFacebookProfilePictureUrlUseCaseFactory.create(builder.sendFeedbackModule, executionSchedulersProvider, facebookServiceProvider, sessionRepositoryProvider));
    this.provideGetFullUsernameUseCaseProvider = DoubleCheck.provider(SendFeedbackModule_ProvideGetFullUsernameUseCaseFactory.create(builder.sendFeedbackModule, executionSchedulersProvider, sessionRepositoryProvider));
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(builder.appComponent);
    this.sessionRepository2Provider = new SessionRepository2Provider(builder.appComponent);
    this.accountApiServiceProvider = new AccountApiServiceProvider(builder.appComponent);
    this.provideSendFeedbackUseCaseProvider = DoubleCheck.provider(SendFeedbackModule_ProvideSendFeedbackUseCaseFactory.create(builder.sendFeedbackModule, executionSchedulersRx2Provider, sessionRepository2Provider, accountApiServiceProvider));
    // Receives the memoized use-case providers, so the single presenter holds the same use-case
    // instances this component created.
    this.provideFeedbackPresenterProvider = DoubleCheck.provider(SendFeedbackModule_ProvideFeedbackPresenterFactory.create(builder.sendFeedbackModule, provideGetFacebookProfilePictureUrlUseCaseProvider, provideGetFullUsernameUseCaseProvider, provideSendFeedbackUseCaseProvider));
  }

  @Override
  public void inject(SendFeedbackActivity sendFeedbackActivity) {
    injectSendFeedbackActivity(sendFeedbackActivity);
  }

  /**
   * Sets the presenter first, then the logger. Repeated inject() calls on one component hand out
   * the same presenter, because its provider is memoized, but fetch the logger from the
   * AppComponent anew each time.
   */
  private SendFeedbackActivity injectSendFeedbackActivity(SendFeedbackActivity instance) {
    SendFeedbackActivity_MembersInjector.injectPresenter(instance, provideFeedbackPresenterProvider.get());
    // A null logger from the AppComponent raises NullPointerException here with this message
    // rather than leaving the field unset.
    SendFeedbackActivity_MembersInjector.injectUserActionsEventLogger(instance, Preconditions.checkNotNull(appComponent.AnalyticsUserActionsLogger(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Setters reject null immediately, and calling a setter twice keeps the last value. Each build()
   * produces a separate component with its own memoized instances.
   */
  public static final class Builder {
    private SendFeedbackModule sendFeedbackModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder sendFeedbackModule(SendFeedbackModule sendFeedbackModule) {
      this.sendFeedbackModule = Preconditions.checkNotNull(sendFeedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public SendFeedbackComponent build() {
      // Fails with IllegalStateException when either setter was never called, so no component is
      // built without its module or AppComponent.
      Preconditions.checkBuilderRequirement(sendFeedbackModule, SendFeedbackModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSendFeedbackComponent(this);
    }
  }

  /**
   * This class and the five below each adapt one AppComponent method to a Provider; get() calls
   * that method every time and turns a null result into a NullPointerException.
   */
  private static class AccountApiServiceProvider implements Provider<AccountApiService> {
    private final AppComponent appComponent;

    AccountApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AccountApiService get() {
      return Preconditions.checkNotNull(appComponent.accountApiService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepository2Provider implements Provider<SessionRepository2> {
    private final AppComponent appComponent;

    SessionRepository2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository2 get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExecutionSchedulersRx2Provider implements Provider<ExecutionSchedulersRx2> {
    private final AppComponent appComponent;

    ExecutionSchedulersRx2Provider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulersRx2 get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulersRx2(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class SessionRepositoryProvider implements Provider<SessionRepository> {
    private final AppComponent appComponent;

    SessionRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SessionRepository get() {
      return Preconditions.checkNotNull(appComponent.sessionRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class FacebookServiceProvider implements Provider<FacebookService> {
    private final AppComponent appComponent;

    FacebookServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public FacebookService get() {
      return Preconditions.checkNotNull(appComponent.facebookService(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ExecutionSchedulersProvider implements Provider<ExecutionSchedulers> {
    private final AppComponent appComponent;

    ExecutionSchedulersProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ExecutionSchedulers get() {
      return Preconditions.checkNotNull(appComponent.executionSchedulers(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
