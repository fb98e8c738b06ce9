/*
 * Marks a survey as ignored, first on the server and then locally. It reads the session token,
 * sends an ignore request for the survey context id, reloads that survey from the local
 * repository, sets it to ignored and saves it. Each step starts only when the previous one emits,
 * so a failed or empty API call leaves the local survey untouched. Work is subscribed on and
 * observed on the injected schedulers.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.requests.IgnoreSurveyRequest;
import com.pelviria.domain.networking.survey.responses.IgnoreSurveyResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import rx.Observable;
import rx.functions.Func1;

public class IgnoreSurveyUseCase {
    private ExecutionSchedulers schedulers;
    private SurveyApiService surveyApiService;
    private SessionRepository sessionRepository;
    private SurveyRepository surveyRepository;

    public IgnoreSurveyUseCase(ExecutionSchedulers schedulers, SurveyApiService surveyApiService, SessionRepository sessionRepository, SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyApiService = surveyApiService;
        this.sessionRepository = sessionRepository;
        this.surveyRepository = surveyRepository;
    }

    public Observable<Void> execute(final long surveyContextId) {
        return sessionRepository.getToken()
                .flatMap(new Func1<String, Observable<IgnoreSurveyResponse>>() {
                    @Override
                    public Observable<IgnoreSurveyResponse> call(String token) {
                        IgnoreSurveyRequest request = new IgnoreSurveyRequest();
                        // The request fields are set directly; the same context id is reused below
                        // to find the local survey.
                        request.SurveyContextId = surveyContextId;
                        request.Token = token;
                        return surveyApiService.ignoreSurvey(request);
                    }
                })
                .flatMap(new Func1<IgnoreSurveyResponse, Observable<Survey>>() {
                    @Override
                    public Observable<Survey> call(IgnoreSurveyResponse response) {
                        // The response body is not read; its arrival alone moves the chain on to
                        // the local update.
                        return surveyRepository.find(surveyContextId);
                    }
                })
                .flatMap(new Func1<Survey, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Survey survey) {
                        // markAsIgnored changes the loaded instance in place, and the change is
                        // only stored through createOrUpdate; each survey the repository emits is
                        // marked and saved.
                        survey.markAsIgnored();
                        return surveyRepository.createOrUpdate(survey);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());

    }
}
