/*
 * Builds the profile preferences object graph for one ProfilePreferencesFragment. Shared services
 * come from an AppComponent and module-level objects from a ProfilePreferencesModule. The Builder
 * requires both, and the constructor then runs initialize, which creates each provider after the
 * providers it takes. DoubleCheck wraps the module products, so each is made once per component
 * instance. The four providers backed by AppComponent ask AppComponent again on every get. inject
 * writes the presenter and the AppComponent's analytics logger into the fragment.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.di;

import android.content.Context;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.repositories.preferences.StateRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.account.UpdateMobilePhoneUseCase;
import com.pelviria.domain.usecases.account.UpdateUserUseCase;
import com.pelviria.domain.usecases.account.ValidateMobilePhoneUseCase;
import com.pelviria.domain.usecases.account.ValidateNicknameFormatUseCase;
import com.pelviria.domain.usecases.account.ValidateProfile2UseCase;
import com.pelviria.domain.usecases.preferences.LoadStatesUseCase;
import com.pelviria.library.storage.files.InputStreamProvider;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.ProfilePreferencesFragment;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.ProfilePreferencesFragment_MembersInjector;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.presenter.ProfilePreferencesContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfilePreferencesComponent implements ProfilePreferencesComponent {
  private Provider<ExecutionSchedulersRx2> executionSchedulersRx2Provider;

  private Provider<StateRepositoryRx2> providesStateRepositoryRx2Provider;

  private Provider<LoadStatesUseCase> providesLoadStateUseCaseProvider;

  private Provider<UpdateUserUseCase> provideUpdateUserUseCaseProvider;

  private Provider<ValidateProfile2UseCase> provideValidateProfile2UseCaseProvider;

  private Provider<UpdateMobilePhoneUseCase> providesUpdateMobilePhoneUseCaseProvider;

  private Provider<ValidateMobilePhoneUseCase> providesValidateMobilePhoneUseCaseProvider;

  private Provider<ProfilePreferencesContract.Actions> provideProfilePreferencesPresenterProvider;

  private Provider<ValidateNicknameFormatUseCase> providesValidateNicknameFormatUseCaseProvider;

  private Provider<Context> applicationContextProvider;

  private Provider<InputStreamProvider> providesInputStreamProvider;

  private Provider<SessionRepository2> sessionRepository2Provider;

  private Provider<AccountApiService> accountApiServiceProvider;

  /**
   * Kept after initialize because injectProfilePreferencesFragment reads the analytics logger from
   * it on each inject.
   */
  private final AppComponent appComponent;

  private DaggerProfilePreferencesComponent(
      ProfilePreferencesModule profilePreferencesModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    // Every provider field is set during this call, so none is null once construction returns.
    initialize(profilePreferencesModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(
      final ProfilePreferencesModule profilePreferencesModuleParam,
      final AppComponent appComponentParam) {
    // This provider is not wrapped in DoubleCheck: each get goes back to AppComponent, which
    // decides whether the schedulers object is shared.
    this.executionSchedulersRx2Provider = new ExecutionSchedulersRx2Provider(appComponentParam);
    // The nested assignments first create and store the context provider, then the input-stream
    // provider built on it, then the state repository provider built on that. They are written
    // inline because each is an argument to the next. DoubleCheck makes each module product a lazy
    // single instance for this component.
    this.providesStateRepositoryRx2Provider =
        DoubleCheck.provider(
            ProfilePreferencesModule_ProvidesStateRepositoryRx2Factory.create(
                profilePreferencesModuleParam,
                providesInputStreamProvider =
                    DoubleCheck.provider(
                        ProfilePreferencesModule_ProvidesInputStreamProviderFactory.create(
                            profilePreferencesModuleParam,
                            applicationContextProvider =
                                new ApplicationContextProvider(appComponentParam)))));
    // This must follow the schedulers and state repository assignments, because create receives
    // those fields' current values and would get null if they were still unset.
    this.providesLoadStateUseCaseProvider =
        DoubleCheck.provider(
            ProfilePreferencesModule_ProvidesLoadStateUseCaseFactory.create(
                profilePreferencesModuleParam,
                executionSchedulersRx2Provider,
                providesStateRepositoryRx2Provider));
    // The session and API providers are set here, before the four use cases below that take them.
    this.sessionRepository2Provider = new SessionRepository2Provider(appComponentParam);
    this.accountApiServiceProvider = new AccountApiServiceProvider(appComponentParam);
    // UpdateUser and ValidateProfile2 take schedulers, session and API in that order, while the
    // two mobile-phone use cases take schedulers, API and session; each factory's argument order
    // must match its module method.
    this.provideUpdateUserUseCaseProvider =
        DoubleCheck.provider(
            ProfilePreferencesModule_ProvideUpdateUserUseCaseFactory.create(
                profilePreferencesModuleParam,
                executionSchedulersRx2Provider,
                sessionRepository2Provider,
                accountApiServiceProvider));
    this.provideValidateProfile2UseCaseProvider =
        DoubleCheck.provider(
            ProfilePreferencesModule_ProvideValidateProfile2UseCaseFactory.create(
                profilePreferencesModuleParam,
                executionSchedulersRx2Provider,
                sessionRepository2Provider,
                accountApiServiceProvider));
    this.providesValidateMobilePhoneUseCaseProvider =
        DoubleCheck.provider(
            ProfilePreferencesModule_ProvidesValidateMobilePhoneUseCaseFactory.create(
                profilePreferencesModuleParam,
                executionSchedulersRx2Provider,
                accountApiServiceProvider,
                sessionRepository2Provider));
    this.providesUpdateMobilePhoneUseCaseProvider =
        DoubleCheck.provider(
            ProfilePreferencesModule_ProvidesUpdateMobilePhoneUseCaseFactory.create(
                profilePreferencesModuleParam,
                executionSchedulersRx2Provider,
                accountApiServiceProvider,
                sessionRepository2Provider));
    this.providesValidateNicknameFormatUseCaseProvider =
        DoubleCheck.provider(
            ProfilePreferencesModule_ProvidesValidateNicknameFormatUseCaseFactory.create(
                profilePreferencesModuleParam, executionSchedulersRx2Provider));
    // Created last because it takes six use-case providers; DoubleCheck makes every inject on this
    // component receive the same presenter.
    this.provideProfilePreferencesPresenterProvider =
        DoubleCheck.provider(
            ProfilePreferencesModule_ProvideProfilePreferencesPresenterFactory.create(
                profilePreferencesModuleParam,
                providesLoadStateUseCaseProvider,
                provideUpdateUserUseCaseProvider,
                provideValidateProfile2UseCaseProvider,
                providesValidateMobilePhoneUseCaseProvider,
                providesUpdateMobilePhoneUseCaseProvider,
                providesValidateNicknameFormatUseCaseProvider));
  }

  @Override
  public void inject(ProfilePreferencesFragment profilePreferencesFragment) {
    // The helper's return value is ignored; it writes the fields into the fragment passed in.
    injectProfilePreferencesFragment(profilePreferencesFragment);
  }

  private ProfilePreferencesFragment injectProfilePreferencesFragment(
      ProfilePreferencesFragment instance) {
    // Calls the static helpers of ProfilePreferencesFragment_MembersInjector directly with values
    // from this component, instead of building an injector object.
    ProfilePreferencesFragment_MembersInjector.injectPresenter(
        instance, provideProfilePreferencesPresenterProvider.get());
    // The logger is fetched from AppComponent on each inject; a null logger fails here with
    // NullPointerException rather than later inside the fragment.
    ProfilePreferencesFragment_MembersInjector.injectUserActionsEventLogger(
        instance,
        Preconditions.checkNotNull(
            appComponent.AnalyticsUserActionsLogger(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Collects the two required inputs; the setters reject null at once, and build rejects any input
   * that was never set.
   */
  public static final class Builder {
    private ProfilePreferencesModule profilePreferencesModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder profilePreferencesModule(ProfilePreferencesModule profilePreferencesModule) {
      // Throws NullPointerException for a null module, so build's check only catches a module that
      // was never set.
      this.profilePreferencesModule = Preconditions.checkNotNull(profilePreferencesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Calling build twice gives two components, each with its own DoubleCheck instances and
     * therefore its own presenter.
     */
    public ProfilePreferencesComponent build() {
      if (profilePreferencesModule == null) {
        throw new IllegalStateException(ProfilePreferencesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfilePreferencesComponent(profilePreferencesModule, appComponent);
    }
  }

  /**
   * Adapts one AppComponent accessor to a Provider; the API service, session repository and
   * application context below follow the same pattern. Each get calls the accessor anew and throws
   * NullPointerException if it returns null.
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

  /**
   * Feeds only the input-stream provider, whose DoubleCheck wrapper means the context is read once
   * per component, when that provider is first asked.
   */
  private static class ApplicationContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ApplicationContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      return Preconditions.checkNotNull(
          appComponent.applicationContext(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
