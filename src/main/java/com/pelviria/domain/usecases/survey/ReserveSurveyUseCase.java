/*
 * Reserves a geolocated survey for the current session. The session token is fetched and a reserve
 * request for surveyContextId goes to the API. The response is then validated, and its survey is
 * mapped, saved to the survey repository and removed from the reservable repository. The chain
 * emits surveyContextId once these steps succeed; otherwise it ends with the first error, such as
 * a rejected reservation.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyReservationValidator;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;
import com.pelviria.domain.networking.survey.requests.ReserveGeolocatedSurveyRequest;
import com.pelviria.domain.networking.survey.responses.ReserveGeolocatedSurveyResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationException;

import rx.Observable;
import rx.functions.Func1;

public class ReserveSurveyUseCase {

    /**
     * Used three times: as the request's SurveyContextId, as the key deleted from the reservable
     * repository, and as the emitted result, so the caller gets the requested id rather than one
     * read from the mapped survey.
     */
    private long surveyContextId;
    private SessionRepository sessionRepository;
    private SurveyRepository surveyRepository;
    private ReservableSurveyRepository reservableSurveyRepository;
    private SurveyApiService surveyApiService;
    private ExecutionSchedulers schedulers;

    public ReserveSurveyUseCase(ExecutionSchedulers schedulers,
                                long surveyContextId,
                                SessionRepository sessionRepository,
                                ReservableSurveyRepository reservableSurveyRepository,
                                SurveyRepository surveyRepository,
                                SurveyApiService surveyApiService) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.sessionRepository = sessionRepository;
        this.reservableSurveyRepository = reservableSurveyRepository;
        this.surveyRepository = surveyRepository;
        this.surveyApiService = surveyApiService;
    }

    /**
     * Each flatMap stage runs once per emission of the stage before it: one token gives one API
     * call, and each response is validated and saved. subscribeOn makes the subscription to the
     * token lookup, and so the start of the chain, happen on the subscribe scheduler; results
     * arrive on the observe scheduler.
     */
    public Observable<Long> createObservable() {
        return sessionRepository.getToken()
                .flatMap(reserveSurveyInWebApi())
                .flatMap(validateResponseAndSaveSurvey())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Func1<ReserveGeolocatedSurveyResponse, Observable<Long>> validateResponseAndSaveSurvey() {
        return new Func1<ReserveGeolocatedSurveyResponse, Observable<Long>>() {
            @Override
            public Observable<Long> call(ReserveGeolocatedSurveyResponse response) {
                try {
                    // Validation runs before mapping, so a rejected response is never mapped or
                    // saved. The SurveyReservationException it throws is caught below and returned
                    // as Observable.error, so it reaches the subscriber's onError instead of
                    // escaping the function.
                    validateResponse(response);
                    Survey survey = SurveyDtoMapper.mapSurvey(response.Survey);
                    // Delete runs only after the save emits, so the survey leaves the nearby list,
                    // which reads this repository, only once it is stored. A failed save fails the
                    // reservation; a failure in the delete is replaced by null, so the subscriber
                    // still receives surveyContextId.
                    return surveyRepository.createOrUpdate(survey)
                            .flatMap(new Func1<Void, Observable<Void>>() {
                                @Override
                                public Observable<Void> call(Void aVoid) {
                                    return reservableSurveyRepository.delete(surveyContextId)
                                            .onErrorReturn(new Func1<Throwable, Void>() {
                                                @Override
                                                public Void call(Throwable throwable) {
                                                    return null;
                                                }
                                            });
                                }
                            })
                            .map(new Func1<Void, Long>() {
                                @Override
                                public Long call(Void aVoid) {
                                    // Each value from the delete step becomes surveyContextId,
                                    // including the null substituted for a failed delete.
                                    return surveyContextId;
                                }
                            });
                } catch (SurveyReservationException exception) {
                    return Observable.error(exception);
                }
            }
        };
    }

    private Func1<String, Observable<ReserveGeolocatedSurveyResponse>> reserveSurveyInWebApi() {
        return new Func1<String, Observable<ReserveGeolocatedSurveyResponse>>() {
            @Override
            public Observable<ReserveGeolocatedSurveyResponse> call(String token) {
                // The request carries only the session token and surveyContextId.
                ReserveGeolocatedSurveyRequest request = new ReserveGeolocatedSurveyRequest();
                request.Token = token;
                request.SurveyContextId = surveyContextId;
                return surveyApiService.reserveGeolocatedSurvey(request);
            }
        };
    }

    private void validateResponse(ReserveGeolocatedSurveyResponse response) throws SurveyReservationException {
        // A new validator is made for each call and given the response's limit, answered and
        // expired flags plus its survey DTO; it signals rejection by throwing
        // SurveyReservationException. RetrieveFeedbackSurveyUseCase applies the same check.
        new SurveyReservationValidator().validate(response.LimitExceeded, response.IsAnswered, response.IsExpired, response.Survey);
    }

}
