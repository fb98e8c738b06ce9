/*
 * Builds the survey list screen's presenter and five of the use cases it depends on, as a Dagger
 * module whose @Provides methods each construct one object from values the graph passes in. The
 * View given to the constructor is stored and handed to the presenter. Because the module has no
 * no-argument constructor, Dagger cannot create it, so it must be created with that view before
 * the component uses it. The presenter provider receives the five use cases built here, plus two
 * retrieval services and a pending-videos use case that arrive as plain parameters.
 */
package com.pelviria.meseemsapp.modules.survey.surveylist.di;

import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.services.RetrieveNearbySurveysService;
import com.pelviria.domain.services.RetrieveScheduledSurveysService;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.IgnoreSurveyUseCase;
import com.pelviria.domain.usecases.survey.ObserveNearbySurveysUseCase;
import com.pelviria.domain.usecases.survey.ObserveScheduledSurveysUseCase;
import com.pelviria.domain.usecases.survey.ObserveSurveysAwaitingWifiForSubmissionUseCase;
import com.pelviria.domain.usecases.survey.RetrieveFeedbackSurveyUseCase;
import com.pelviria.domain.usecases.survey.answer.GetVideosPendingSubmissionUseCase;
import com.pelviria.domain.usecases.survey.filters.ValidateMediaSubmissionRequirementsFilter;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListContract;
import com.pelviria.meseemsapp.modules.survey.surveylist.SurveyListPresenter;

import dagger.Provides;

@dagger.Module
public class SurveyListModule {
    /**
     * Set only by the constructor and read only when the presenter is built, so the presenter gets
     * whatever view this field holds at that moment.
     */
    SurveyListContract.View view;

    /**
     * There is no null check here, so a null view passes unchanged into the SurveyListPresenter
     * constructor.
     */
    public SurveyListModule(SurveyListContract.View view){
        this.view = view;
    }

    /**
     * The view is not a parameter: it is taken from the module's own field and appended last,
     * after the eight injected collaborators, matching the SurveyListPresenter constructor's
     * order.
     */
    @PerActivity
    @Provides
    SurveyListPresenter providesSurveyListPresenter(ObserveScheduledSurveysUseCase observeScheduledSurveysUseCase,
                                                    ObserveNearbySurveysUseCase observeNearbySurveysUseCase,
                                                    RetrieveFeedbackSurveyUseCase retrieveFeedbackSurveyUseCase,
                                                    IgnoreSurveyUseCase ignoreSurveyUseCase,
                                                    RetrieveScheduledSurveysService retrieveScheduledSurveysService,
                                                    RetrieveNearbySurveysService retrieveNearbySurveysService,
                                                    ObserveSurveysAwaitingWifiForSubmissionUseCase observeSurveysAwaitingWifiForSubmissionUseCase,
                                                    GetVideosPendingSubmissionUseCase getVideosPendingSubmissionUseCase){

        return new SurveyListPresenter(observeScheduledSurveysUseCase,
                                       observeNearbySurveysUseCase,
                                       retrieveFeedbackSurveyUseCase,
                                       ignoreSurveyUseCase,
                                       retrieveScheduledSurveysService,
                                       retrieveNearbySurveysService,
                                       observeSurveysAwaitingWifiForSubmissionUseCase,
                                       getVideosPendingSubmissionUseCase,
                                       view);
    }

    /**
     * Pairs the schedulers with SurveyRepository. The nearby-survey provider below uses
     * ReservableSurveyRepository instead, so the two observers read from different repositories.
     */
    @PerActivity
    @Provides
    ObserveScheduledSurveysUseCase providesObserveScheduledSurveysUseCase(ExecutionSchedulers schedulers,
                                                                          SurveyRepository surveyRepository){

        return new ObserveScheduledSurveysUseCase(schedulers,
                                                  surveyRepository);
    }

    @PerActivity
    @Provides
    ObserveNearbySurveysUseCase providesObserveNearbySurveysUseCase(ExecutionSchedulers schedulers,
                                                                    ReservableSurveyRepository reservableSurveyRepository){

        return new ObserveNearbySurveysUseCase(schedulers,
                                                reservableSurveyRepository);
    }

    /**
     * Forwards schedulers, session repository, survey repository and API service in the same order
     * they are received.
     */
    @PerActivity
    @Provides
    RetrieveFeedbackSurveyUseCase providesRetrieveFeedbackSurveyUseCase(ExecutionSchedulers schedulers,
                                                                        SessionRepository sessionRepository,
                                                                        SurveyRepository surveyRepository,
                                                                        SurveyApiService surveyApiService){

        return new RetrieveFeedbackSurveyUseCase(schedulers,
                                                sessionRepository,
                                                surveyRepository,
                                                surveyApiService);
    }

    /**
     * The constructor takes the API service second, ahead of the two repositories, which differs
     * from this method's parameter order. Because all four types are distinct, a wrong order fails
     * to compile rather than silently swapping values.
     */
    @PerActivity
    @Provides
    IgnoreSurveyUseCase providesIgnoreSurveyUseCase(ExecutionSchedulers schedulers,
                                                    SessionRepository sessionRepository,
                                                    SurveyRepository surveyRepository,
                                                    SurveyApiService surveyApiService){

        return new IgnoreSurveyUseCase(schedulers,
                surveyApiService,
                sessionRepository,
                surveyRepository);
    }

    /**
     * The only provider here that needs a ConnectionManager, an AnswerRepository and the
     * media-requirements filter. The schedulers come last in both the signature and the
     * constructor call, whereas the other use cases take them first.
     */
    @PerActivity
    @Provides
    ObserveSurveysAwaitingWifiForSubmissionUseCase providesObserveSurveysAwaitingWifiForSubmissionUseCase(ConnectionManager connectionManager,
                                                                                                          SurveyRepository surveyRepository,
                                                                                                          AnswerRepository answerRepository,
                                                                                                          ValidateMediaSubmissionRequirementsFilter validateMediaSubmissionRequirementsFilter,
                                                                                                          SessionRepository sessionRepository,
                                                                                                          ExecutionSchedulers executionSchedulers){

        return new ObserveSurveysAwaitingWifiForSubmissionUseCase(connectionManager,
                                                                  surveyRepository,
                                                                  answerRepository,
                                                                  validateMediaSubmissionRequirementsFilter,
                                                                  sessionRepository, executionSchedulers);
    }

}
