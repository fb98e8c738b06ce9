/*
 * Keeps the local SurveyRepository in step with the user's scheduled surveys. syncScheduledSurveys
 * builds a request from the last-update stamp and token and fetches changes with retries.
 * storeScheduledSurveys then saves them, advances the stamp to the server time and calls
 * reconcileSchedule. Reconciliation compares the stored survey ids with the server's active
 * schedule ids. On any difference it deletes every stored survey, clears the stamp and runs a full
 * sync, which itself ends in another reconciliation; the stamp in SettingsStore is the state
 * shared across these steps.
 */
package app.survey2;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;
import com.pelviria.domain.networking.survey.requests.RetrieveScheduledSurveysRequest;
import com.pelviria.domain.networking.survey.responses.RetrieveScheduledSurveysResponse;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import scheduling.SchedulerProvider;
import account.SettingsStore;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetrieveScheduledSurveysUseCase {
    public final SchedulerProvider schedulers;
    public final SurveyApiService surveyApi;
    public final SurveyRepository surveyDao;
    public final SettingsStore sessionStore;

    public RetrieveScheduledSurveysUseCase(SchedulerProvider schedulers, SurveyApiService surveyApi,
                                           SettingsStore sessionStore, SurveyRepository surveyDao) {
        this.schedulers = schedulers;
        this.surveyApi = surveyApi;
        this.sessionStore = sessionStore;
        this.surveyDao = surveyDao;
    }

    /**
     * scheduleIds is compared as a set, so order and duplicates do not matter. Stored ids {1, 2}
     * against schedules {2, 1} match, and the stream emits one null and completes, while schedules
     * {1, 2, 3} trigger the wipe and resync.
     */
    public final Observable<Void> reconcileSchedule(final Set<Long> scheduleIds) {
        return this.surveyDao.getSurveys()
                    .map(new Func1<Survey, Long>() {
                        @Override
                        public Long call(Survey survey) {
                            return survey.getId();
                        }
                    })
                .toList()
                .flatMap(new Func1<List<Long>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(List<Long> ids) {
                        Set<Long> idCache = new HashSet<>();
                        idCache.addAll(ids);

                        if (idCache.equals(scheduleIds)) {
                            return Observable.just(null);
                        }
                        else {
                            // Stored surveys no longer match the active schedules: start over with a full sync
                            return surveyDao.deleteAll()
                                    .flatMap(new Func1<Void, Observable<Void>>() {
                                        @Override
                                        public Observable<Void> call(Void n) {
                                            // clearSurveyLastUpdate runs after deleteAll and before the
                                            // next request is built, so that request reads the
                                            // reset state.
                                            sessionStore.clearSurveyLastUpdate();

                                            // The resync goes through storeScheduledSurveys, so it
                                            // ends with another reconcileSchedule against the ids
                                            // in the new response.
                                            return syncScheduledSurveys();
                                        }
                                    });
                        }
                    }
                });
    }


    /**
     * first keeps the first lastUpdate and token pair and stops listening, so later setting
     * changes do not produce more requests.
     */
    public final Observable<RetrieveScheduledSurveysRequest> buildScheduleRequest() {
        // getSurveyLastUpdate supplies LastUpdate and getUserToken supplies Token. The argument order here
        // must match call(lastUpdate, token).
        return Observable.zip(
                sessionStore.getSurveyLastUpdate(),
                sessionStore.getUserToken(),
                new Func2<String, String, RetrieveScheduledSurveysRequest>() {
                    @Override
                    public RetrieveScheduledSurveysRequest call(String lastUpdate, String token) {
                        RetrieveScheduledSurveysRequest request = new RetrieveScheduledSurveysRequest();
                        request.LastUpdate = lastUpdate;
                        request.Token = token;

                        return request;
                    }
                }).first();
    }

    public Observable<Void> syncScheduledSurveys() {
        // Order: build the request, fetch, then store and reconcile. Work runs on io
        // and results arrive on main.
        return buildScheduleRequest()
                .flatMap(new Func1<RetrieveScheduledSurveysRequest, Observable<RetrieveScheduledSurveysResponse>>() {
                    @Override
                    public Observable<RetrieveScheduledSurveysResponse> call(RetrieveScheduledSurveysRequest request) {
                        return surveyApi.retrieveScheduledSurveys(request)
                                .retry(3L);
                    }
                })
                .flatMap(new Func1<RetrieveScheduledSurveysResponse, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(RetrieveScheduledSurveysResponse response) {
                        return storeScheduledSurveys(response);
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }

    /**
     * All DTOs are mapped and collected before one saveAll call; toList emits an empty list when
     * Surveys is empty, so saveAll still runs.
     */
    public final Observable<Void> storeScheduledSurveys(final RetrieveScheduledSurveysResponse response) {
        return Observable
                .from(response.Surveys)
                .map(new Func1<AppSurveyDto, Survey>() {
                    @Override
                    public Survey call(AppSurveyDto surveyDto) {
                        return SurveyDtoMapper.mapSurvey(surveyDto);
                    }
                })
                .toList()
                .flatMap(new Func1<List<Survey>, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(List<Survey> surveys) {
                        return surveyDao.saveAll(surveys);
                    }
                })
                .flatMap(new Func1<Void, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Void n) {
                        // The stamp advances only after saveAll emits, so a failed save leaves the
                        // previous stamp for the next sync.
                        sessionStore.setSurveyLastUpdate(response.ServerTimeUtc);

                        Set<Long> scheduleIds = new HashSet<>();
                        // Copying into a HashSet lets reconcileSchedule compare with equals
                        // regardless of list order.
                        scheduleIds.addAll(response.ActiveSurveySchedulesIds);

                        return reconcileSchedule(scheduleIds);
                    }
                });
    }
}
