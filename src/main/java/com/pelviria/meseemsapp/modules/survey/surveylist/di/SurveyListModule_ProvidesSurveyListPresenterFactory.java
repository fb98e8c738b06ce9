/*
 * Adapts SurveyListModule's presenter-providing method to Dagger's Factory interface so a
 * SurveyListPresenter can be built on demand. The factory holds the module and one Provider per
 * dependency. Each get() call asks every provider for a value and passes them, in a fixed order,
 * to the static providesSurveyListPresenter. That method delegates to the module and rejects a
 * null result. create is a static equivalent of the constructor.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.survey.IgnoreSurveyUseCase;
import com.pelviria.domain.usecases.survey.ObserveNearbySurveysUseCase;
import com.pelviria.domain.usecases.survey.ObserveScheduledSurveysUseCase;
import com.pelviria.domain.usecases.survey.ObserveSurveysAwaitingWifiForSubmissionUseCase;
import com.pelviria.domain.usecases.survey.RetrieveFeedbackSurveyUseCase;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SurveyListModule_ProvidesSurveyListPresenterFactory implements Factory<SurveyListPresenter> {
  /**
   * The module whose providesSurveyListPresenter method builds the presenter; every get() call on
   * this factory uses this same instance.
   */
  private final SurveyListModule module;

  /**
   * Providers are kept unresolved, so each dependency is looked up only when get() runs, and it is
   * looked up again on every call.
   */
  private final Provider<ObserveScheduledSurveysUseCase> observeScheduledSurveysUseCaseProvider;

  private final Provider<ObserveNearbySurveysUseCase> observeNearbySurveysUseCaseProvider;

  private final Provider<RetrieveFeedbackSurveyUseCase> retrieveFeedbackSurveyUseCaseProvider;

  private final Provider<IgnoreSurveyUseCase> ignoreSurveyUseCaseProvider;

  private final Provider<RetrieveScheduledSurveysService>
      retrieveScheduledSurveysServiceProvider;

  private final Provider<RetrieveNearbySurveysService> retrieveNearbySurveysServiceProvider;

  private final Provider<ObserveSurveysAwaitingWifiForSubmissionUseCase>
      observeSurveysAwaitingWifiForSubmissionProvider;

  private final Provider<GetVideosPendingSubmissionUseCase> getVideosPendingSubmissionUseCaseProvider;

  /**
   * Only stores the references; no provider is invoked here, so no dependency is created until
   * get() is called.
   */
  public SurveyListModule_ProvidesSurveyListPresenterFactory(
      SurveyListModule module,
      Provider<ObserveScheduledSurveysUseCase> observeScheduledSurveysUseCaseProvider,
      Provider<ObserveNearbySurveysUseCase> observeNearbySurveysUseCaseProvider,
      Provider<RetrieveFeedbackSurveyUseCase> retrieveFeedbackSurveyUseCaseProvider,
      Provider<IgnoreSurveyUseCase> ignoreSurveyUseCaseProvider,
      Provider<RetrieveScheduledSurveysService> retrieveScheduledSurveysServiceProvider,
      Provider<RetrieveNearbySurveysService> retrieveNearbySurveysServiceProvider,
      Provider<ObserveSurveysAwaitingWifiForSubmissionUseCase>
          observeSurveysAwaitingWifiForSubmissionProvider,
      Provider<GetVideosPendingSubmissionUseCase> getVideosPendingSubmissionUseCaseProvider) {
    this.module = module;
    this.observeScheduledSurveysUseCaseProvider = observeScheduledSurveysUseCaseProvider;
    this.observeNearbySurveysUseCaseProvider = observeNearbySurveysUseCaseProvider;
    this.retrieveFeedbackSurveyUseCaseProvider = retrieveFeedbackSurveyUseCaseProvider;
    this.ignoreSurveyUseCaseProvider = ignoreSurveyUseCaseProvider;
    this.retrieveScheduledSurveysServiceProvider = retrieveScheduledSurveysServiceProvider;
    this.retrieveNearbySurveysServiceProvider = retrieveNearbySurveysServiceProvider;
    this.observeSurveysAwaitingWifiForSubmissionProvider = observeSurveysAwaitingWifiForSubmissionProvider;
    this.getVideosPendingSubmissionUseCaseProvider = getVideosPendingSubmissionUseCaseProvider;
  }

  @Override
  public SurveyListPresenter get() {
    // Each call invokes every provider once. Whether repeated calls share dependency instances
    // depends on the providers' own scoping. Every parameter type is distinct, so putting the
    // arguments in the wrong order fails to compile rather than silently swapping dependencies.
    return providesSurveyListPresenter(
        module,
        observeScheduledSurveysUseCaseProvider.get(),
        observeNearbySurveysUseCaseProvider.get(),
        retrieveFeedbackSurveyUseCaseProvider.get(),
        ignoreSurveyUseCaseProvider.get(),
        retrieveScheduledSurveysServiceProvider.get(),
        retrieveNearbySurveysServiceProvider.get(),
        observeSurveysAwaitingWifiForSubmissionProvider.get(),
        getVideosPendingSubmissionUseCaseProvider.get());
  }

  /**
   * Static equivalent of the constructor that takes the same arguments in the same order, so
   * callers can build the factory without using new.
   */
  public static SurveyListModule_ProvidesSurveyListPresenterFactory create(
      SurveyListModule module,
      Provider<ObserveScheduledSurveysUseCase> observeScheduledSurveysUseCaseProvider,
      Provider<ObserveNearbySurveysUseCase> observeNearbySurveysUseCaseProvider,
      Provider<RetrieveFeedbackSurveyUseCase> retrieveFeedbackSurveyUseCaseProvider,
      Provider<IgnoreSurveyUseCase> ignoreSurveyUseCaseProvider,
      Provider<RetrieveScheduledSurveysService> retrieveScheduledSurveysServiceProvider,
      Provider<RetrieveNearbySurveysService> retrieveNearbySurveysServiceProvider,
      Provider<ObserveSurveysAwaitingWifiForSubmissionUseCase>
          observeSurveysAwaitingWifiForSubmissionProvider,
      Provider<GetVideosPendingSubmissionUseCase> getVideosPendingSubmissionUseCaseProvider) {
    return new SurveyListModule_ProvidesSurveyListPresenterFactory(
        module,
        observeScheduledSurveysUseCaseProvider,
        observeNearbySurveysUseCaseProvider,
        retrieveFeedbackSurveyUseCaseProvider,
        ignoreSurveyUseCaseProvider,
        retrieveScheduledSurveysServiceProvider,
        retrieveNearbySurveysServiceProvider,
        observeSurveysAwaitingWifiForSubmissionProvider,
        getVideosPendingSubmissionUseCaseProvider);
  }

  /**
   * Builds the presenter from dependencies that are already resolved, without needing a factory
   * instance. The short parameter names stand for the same use cases, in the same order, that
   * get() supplies.
   */
  public static SurveyListPresenter providesSurveyListPresenter(
      SurveyListModule instance,
      ObserveScheduledSurveysUseCase ossuc,
      ObserveNearbySurveysUseCase onsuc,
      RetrieveFeedbackSurveyUseCase rfsuc,
      IgnoreSurveyUseCase isuc,
      RetrieveScheduledSurveysService retrieveScheduledSurveysService,
      RetrieveNearbySurveysService retrieveNearbySurveysService,
      ObserveSurveysAwaitingWifiForSubmissionUseCase osawfsuc,
      GetVideosPendingSubmissionUseCase gvpsuc) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, so a null presenter is reported here rather than at the places it is injected.
    return Preconditions.checkNotNull(
        instance.providesSurveyListPresenter(
            ossuc,
            onsuc,
            rfsuc,
            isuc,
            retrieveScheduledSurveysService,
            retrieveNearbySurveysService,
            osawfsuc,
            gvpsuc),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
