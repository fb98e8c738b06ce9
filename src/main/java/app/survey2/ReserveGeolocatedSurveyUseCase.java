/*
 * Reserves one geolocated survey for the context fixed at construction and keeps it locally.
 * reserve chains the steps: the user token feeds requestReservation, and its API response feeds
 * storeReservedSurvey. That step runs validateReservation, maps and saves the survey, removes the
 * context's SurveyCache entry and emits surveyContextId. A response the validator rejects ends the
 * stream with that exception, and then nothing is saved or removed from the cache. The SurveyCache
 * delete is the only step whose failure is swallowed.
 */
package app.survey2;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyReservationValidator;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;
import com.pelviria.domain.networking.survey.requests.ReserveGeolocatedSurveyRequest;
import com.pelviria.domain.networking.survey.responses.ReserveGeolocatedSurveyResponse;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationAlreadyAnsweredException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationExpiredException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationLimitExceededException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationUnavailableException;

import scheduling.SchedulerProvider;
import account.SettingsStore;
import repository.SurveyCache;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;

public class ReserveGeolocatedSurveyUseCase {
    public final SchedulerProvider schedulers;
    public final SurveyApiService surveyApi;
    public final SurveyCache surveyCache;
    public final SurveyRepository surveyDao;
    public final SettingsStore sessionStore;
    /**
     * Identifies the survey context to reserve. It is sent in every request, used as the
     * SurveyCache key to delete and returned as the value reserve emits, so one instance serves
     * exactly one context.
     */
    public final long surveyContextId;

    public ReserveGeolocatedSurveyUseCase(SchedulerProvider schedulers, long surveyContextId,
                                          SettingsStore sessionStore, SurveyCache surveyCache,
                                          SurveyRepository surveyDao, SurveyApiService surveyApi) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.sessionStore = sessionStore;
        this.surveyCache = surveyCache;
        this.surveyDao = surveyDao;
        this.surveyApi = surveyApi;
    }

    /**
     * Steps run in order: getUserToken supplies the token, the reservation request is sent, then
     * the response is validated and stored. Work runs on io and results arrive on main.
     */
    public Observable<Long> reserve() {
        return sessionStore.getUserToken()
                .flatMap(requestReservation())
                .flatMap(storeReservedSurvey())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }

    /**
     * Returns a new function on each call; reserve applies it to every token getUserToken emits,
     * so each emitted token leads to its own API request.
     */
    public final Func1<String, Observable<ReserveGeolocatedSurveyResponse>> requestReservation() {
        return new Func1<String, Observable<ReserveGeolocatedSurveyResponse>>() {
            @Override
            public Observable<ReserveGeolocatedSurveyResponse> call(String token) {
                // The value from getUserToken is sent as Token, and surveyContextId selects the
                // survey to reserve.
                ReserveGeolocatedSurveyRequest request = new ReserveGeolocatedSurveyRequest();
                request.Token = token;
                request.SurveyContextId = surveyContextId;

                return surveyApi.reserveGeolocatedSurvey(request);
            }
        };
    }

    /**
     * Hands the three response flags and the survey DTO to a new SurveyReservationValidator; a
     * normal return means the response may be stored, otherwise one of the declared reservation
     * exceptions is thrown.
     */
    public final void validateReservation(ReserveGeolocatedSurveyResponse response) throws SurveyReservationAlreadyAnsweredException, SurveyReservationExpiredException, SurveyReservationLimitExceededException, SurveyReservationUnavailableException {
        new SurveyReservationValidator().validate(
                response.LimitExceeded,
                response.IsAnswered,
                response.IsExpired,
                response.Survey
        );
    }

    public final Func1<ReserveGeolocatedSurveyResponse, Observable<Long>> storeReservedSurvey() {
        return new Func1<ReserveGeolocatedSurveyResponse, Observable<Long>>() {
            @Override
            public Observable<Long> call(final ReserveGeolocatedSurveyResponse response) {
                try {
                    // Validation comes before mapping, so a rejected response is never mapped,
                    // saved or removed from the cache.
                    validateReservation(response);

                    final Survey survey = SurveyDtoMapper.mapSurvey(response.Survey);
                    // save must emit an item for the cache delete and the final map to run; a save
                    // error fails the reservation before the cache is touched.
                    return surveyDao.save(survey)
                            .flatMap(new Func1<Void, Observable<Void>>() {
                                @Override
                                public Observable<Void> call(Void n) {
                                    // Runs only after save, so the surveyContextId entry leaves
                                    // the SurveyCache once the survey is stored locally.
                                    // Errors after the survey is stored do not fail the reservation
                                    return surveyCache.deleteById(surveyContextId)
                                            .onErrorReturn(new Func1<Throwable, Void>() {
                                                @Override
                                                public Void call(Throwable throwable) {
                                                    // Emitting null as the Void item lets the map below
                                                    // still run, so the reservation succeeds.
                                                    return null;
                                                }
                                            });
                                }
                            })
                            .map(new Func1<Void, Long>() {
                                @Override
                                public Long call(Void n) {
                                    // Emits the context id rather than survey.getId(); for a
                                    // context of 42, subscribers to reserve receive 42 whatever id
                                    // the mapped survey carries.
                                    return surveyContextId;
                                }
                            });
                } catch(SurveyReservationException ex) {
                    // Validation failures go to Observable.error instead of being thrown out of call.
                    return Observable.error(ex);
                }
            }
        };
    }
}
