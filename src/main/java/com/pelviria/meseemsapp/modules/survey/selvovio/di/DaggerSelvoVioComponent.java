/*
 * Wires the objects a SelvoVioActivity needs and hands it a presenter. The constructor runs
 * initialize once, which builds a fixed graph of Provider objects. Some are thin adapters that ask
 * the AppComponent for shared services on every get(). Four are DoubleCheck-wrapped factories that
 * call SelvoVioModule to build the two video use cases, the submitter job and the presenter.
 * Context and API service flow into the submitter job, the job into the submit use case, and both
 * use cases plus the session repository into the presenter; inject pulls the presenter from that
 * graph and stores it on the activity.
 */
package com.pelviria.meseemsapp.modules.survey.selvovio.di;

import android.content.Context;

import com.pelviria.domain.medias.VideoSubmitterJob;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.answer.SubmitVideoUseCase;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioActivity_MembersInjector;
import com.pelviria.meseemsapp.modules.survey.selvovio.SelvoVioContract;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSelvoVioComponent implements SelvoVioComponent {
  private Provider<Context> applicationContextProvider;

  private Provider<ExecutionSchedulers> executionSchedulersProvider;

  private Provider<SurveyRepository> surveyRepositoryProvider;

  private Provider<SessionRepository> sessionRepositoryProvider;

  private Provider<AnswerRepository> answerRepositoryProvider;

  private Provider<ValidateMediaSubmissionRequirementsFilter>
      validateMediaSubmissionRequirementsFilterProvider;

  private Provider<GetVideosPendingSubmissionUseCase> provideGetVideosPendingSubmissionUseCaseProvider;

  private Provider<SurveyApiService> surveyApiServiceProvider;

  private Provider<VideoSubmitterJob> providesVideoSubmitterJobProvider;

  private Provider<SubmitVideoUseCase> provideSubmitVideoUseCaseProvider;

  /**
   * Cached per component instance by DoubleCheck, so repeated inject calls on this component all
   * receive the same presenter, bound to the view held by the module given to the builder.
   */
  private Provider<SelvoVioContract.Actions> providePresenterProvider;

  /**
   * Private so instances come only from Builder.build, which has already rejected a missing module
   * or AppComponent.
   */
  private DaggerSelvoVioComponent(
      SelvoVioModule selvoVioModuleParam, AppComponent appComponentParam) {
    initialize(selvoVioModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory captures the current value of the provider
   * fields it is given. Every field must be set before the line that passes it on. Moving the
   * submitter job line below the submit use case line, for example, would hand that factory a null
   * provider, which fails with a NullPointerException on the first get().
   */
  private void initialize(
      final SelvoVioModule selvoVioModuleParam, final AppComponent appComponentParam) {
    // These AppComponent adapters cache nothing; each get() asks the AppComponent again, so any
    // sharing of these services is decided there.
    this.applicationContextProvider =
        new ApplicationContextProvider(appComponentParam);
    this.executionSchedulersProvider =
        new ExecutionSchedulersProvider(appComponentParam);
    this.surveyRepositoryProvider = new SurveyRepositoryProvider(appComponentParam);
    this.sessionRepositoryProvider = new SessionRepositoryProvider(appComponentParam);
    this.answerRepositoryProvider = new AnswerRepositoryProvider(appComponentParam);
    this
            .validateMediaSubmissionRequirementsFilterProvider =
        new ValidateMediaSubmissionRequirementsFilterProvider(appComponentParam);
    // DoubleCheck makes the first get() build the use case and every later get() on this component
    // return that same instance, matching the PerActivity scope on the module method.
    this.provideGetVideosPendingSubmissionUseCaseProvider =
        DoubleCheck.provider(
            SelvoVioModule_ProvideGetVideosPendingSubmissionUseCaseFactory.create(
                selvoVioModuleParam,
                executionSchedulersProvider,
                surveyRepositoryProvider,
                sessionRepositoryProvider,
                answerRepositoryProvider,
                validateMediaSubmissionRequirementsFilterProvider));
    this.surveyApiServiceProvider = new SurveyApiServiceProvider(appComponentParam);
    // Built lazily at most once per component, then shared by the submit use case, which is its
    // only consumer here.
    this.providesVideoSubmitterJobProvider =
        DoubleCheck.provider(
            SelvoVioModule_ProvidesVideoSubmitterJobFactory.create(
                selvoVioModuleParam, applicationContextProvider, surveyApiServiceProvider));
    this.provideSubmitVideoUseCaseProvider =
        DoubleCheck.provider(
            SelvoVioModule_ProvideSubmitVideoUseCaseFactory.create(
                selvoVioModuleParam,
                providesVideoSubmitterJobProvider,
                executionSchedulersProvider,
                answerRepositoryProvider));
    // The first get() cascades: it builds the pending-videos use case and the submit use case, and
    // through the latter the submitter job, each once, before building the presenter itself.
    this.providePresenterProvider =
        DoubleCheck.provider(
            SelvoVioModule_ProvidePresenterFactory.create(
                selvoVioModuleParam,
                applicationContextProvider,
                provideGetVideosPendingSubmissionUseCaseProvider,
                provideSubmitVideoUseCaseProvider,
                sessionRepositoryProvider));
  }

  @Override
  public void inject(SelvoVioActivity activity) {
    injectSelvoVioActivity(activity);
  }

  /**
   * Only the presenter is set here; this component injects no other activity member.
   */
  private SelvoVioActivity injectSelvoVioActivity(
      SelvoVioActivity instance) {
    SelvoVioActivity_MembersInjector.injectPresenter(
        instance, providePresenterProvider.get());
    return instance;
  }

  /**
   * Collects the two required inputs. Both setters reject null immediately with a
   * NullPointerException, and either can be called again to replace an earlier value.
   */
  public static final class Builder {
    private SelvoVioModule selvoVioModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder selvoVioModule(SelvoVioModule selvoVioModule) {
      this.selvoVioModule = Preconditions.checkNotNull(selvoVioModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if either input was never set, so a component is never created
     * with half its dependencies.
     */
    public SelvoVioComponent build() {
      Preconditions.checkBuilderRequirement(selvoVioModule, SelvoVioModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerSelvoVioComponent(selvoVioModule, appComponent);
    }
  }

  /**
   * Adapts the AppComponent's context accessor to a Provider. A null from the AppComponent fails
   * here with a NullPointerException carrying the message below, rather than deeper in a module
   * method.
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

  private static class SurveyRepositoryProvider implements Provider<SurveyRepository> {
    private final AppComponent appComponent;

    SurveyRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SurveyRepository get() {
      return Preconditions.checkNotNull(
          appComponent.surveyRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Feeds both the pending-videos use case and the presenter, with a separate AppComponent call
   * for each.
   */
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

  /**
   * Shared by the pending-videos and submit use cases. Each factory calls get() separately, so
   * whether they receive one repository depends on the AppComponent.
   */
  private static class AnswerRepositoryProvider implements Provider<AnswerRepository> {
    private final AppComponent appComponent;

    AnswerRepositoryProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public AnswerRepository get() {
      return Preconditions.checkNotNull(
          appComponent.answerRepository(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class ValidateMediaSubmissionRequirementsFilterProvider
      implements Provider<ValidateMediaSubmissionRequirementsFilter> {
    private final AppComponent appComponent;

    ValidateMediaSubmissionRequirementsFilterProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ValidateMediaSubmissionRequirementsFilter get() {
      return Preconditions.checkNotNull(
          appComponent.validateMediaSubmissionRequirementsFilter(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Used only by the submitter job factory, so it is fetched once, when that DoubleCheck-wrapped
   * job is first built.
   */
  private static class SurveyApiServiceProvider implements Provider<SurveyApiService> {
    private final AppComponent appComponent;

    SurveyApiServiceProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public SurveyApiService get() {
      return Preconditions.checkNotNull(
          appComponent.surveyApiService(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
