/*
 * Exchanges a feedback code for a survey. With the session token it requests the survey for that
 * code from the API, rejects the response with the validator that reservation uses, maps and saves
 * the survey, and emits the saved survey's id. Unlike the reservation flow, the code is given per
 * execute call, and the id comes from the mapped survey rather than a stored field.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyReservationValidator;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;
import com.pelviria.domain.networking.survey.requests.RetrieveFeedbackSurveyRequest;
import com.pelviria.domain.networking.survey.responses.RetrieveFeedbackSurveyResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationException;

import rx.Observable;
import rx.functions.Func1;

public class RetrieveFeedbackSurveyUseCase {

    private SessionRepository sessionRepository;
    private SurveyRepository surveyRepository;
    private SurveyApiService surveyApiService;
    private ExecutionSchedulers schedulers;

    public RetrieveFeedbackSurveyUseCase(ExecutionSchedulers schedulers,
                                         SessionRepository sessionRepository,
                                         SurveyRepository surveyRepository,
                                         SurveyApiService surveyApiService) {
        this.schedulers = schedulers;
        this.sessionRepository = sessionRepository;
        this.surveyRepository = surveyRepository;
        this.surveyApiService = surveyApiService;
    }

    /**
     * feedbackCode is final so the request-building function can capture it; one instance can
     * serve different codes across calls.
     */
    public Observable<Long> execute(final String feedbackCode) {
        return sessionRepository.getToken()
                .flatMap(retrieveFeedbackSurveyInWebApi(feedbackCode))
                .flatMap(validateResponseAndSaveFeedbackSurvey())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Func1<RetrieveFeedbackSurveyResponse, Observable<Long>> validateResponseAndSaveFeedbackSurvey() {
        return new Func1<RetrieveFeedbackSurveyResponse, Observable<Long>>() {
            @Override
            public Observable<Long> call(RetrieveFeedbackSurveyResponse response) {
                try {
                    // A response that fails validation throws SurveyReservationException before
                    // mapping, so nothing is saved; the catch turns it into Observable.error for
                    // the subscriber.
                    validateFeedbackResponse(response);
                    // Declared final so the map below can read its id once the save emits.
                    final Survey survey = SurveyDtoMapper.mapSurvey(response.Survey);

                    return surveyRepository.createOrUpdate(survey).map(new Func1<Void, Long>() {
                        @Override
                        public Long call(Void aVoid) {
                            // Emits one id per emission of createOrUpdate; if the save emits
                            // nothing, the chain completes without an id.
                            return survey.getId();
                        }
                    });
                } catch (SurveyReservationException exception) {
                    return Observable.error(exception);
                }
            }
        };
    }

    private Func1<String, Observable<RetrieveFeedbackSurveyResponse>> retrieveFeedbackSurveyInWebApi(final String feedbackCode) {
        return new Func1<String, Observable<RetrieveFeedbackSurveyResponse>>() {
            @Override
            public Observable<RetrieveFeedbackSurveyResponse> call(String token) {
                RetrieveFeedbackSurveyRequest request = new RetrieveFeedbackSurveyRequest();
                // The request carries the feedback code and session token and, unlike the reserve
                // request, no survey id.
                request.Code = feedbackCode;
                request.Token = token;

                return surveyApiService.retrieveFeedbackSurvey(request);
            }
        };
    }

    private void validateFeedbackResponse(RetrieveFeedbackSurveyResponse response) throws SurveyReservationException {
        // The checked flags are the limit, answered and expired ones, so a rejected feedback code
        // surfaces as a reservation exception.
        new SurveyReservationValidator().validate(response.LimitExceeded, response.IsAnswered, response.IsExpired, response.Survey);
    }
}
