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
import storage.SurveyRepository;

/**
 * Syncs scheduled surveys into SurveyRepository, and deletes and refetches them when the stored
 * set stops matching the server's active schedule ids.
 */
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
     * Ids are compared as sets, so order and duplicates don't matter. Two empty sets count as a
     * match, and nothing is deleted.
     */
    public final no.e_2<Void> reconcileSchedule(final Set<Long> scheduleIds) {
        return this.surveyDao.getAll()
                    .I(new ro.e_2<Survey, Long>() {
                        @Override
                        public Long d(Survey survey) {
                            return survey.getId();
                        }
                    })
                .j0()
                .z(new ro.e_2<List<Long>, no.e_2<Void>>() {
                    @Override
                    public no.e_2<Void> d(List<Long> ids) {
                        Set<Long> idCache = new HashSet<>();
                        idCache.addAll(ids);

                        if (idCache.equals(scheduleIds)) {
                            return no.e_2.F(null);
                        }
                        else {
                            // Stored surveys no longer match the active schedules: start over with a full sync
                            return surveyDao.deleteAll()
                                    .z(new ro.e_2<Void, no.e_2<Void>>() {
                                        @Override
                                        public no.e_2<Void> d(Void n) {
                                            // resetSyncState runs after deleteAll and before the
                                            // next request is built, so that request reads the
                                            // reset state.
                                            sessionStore.resetSyncState();

                                            // The resync ends in storeScheduledSurveys, which
                                            // calls reconcileSchedule again with the new
                                            // response's ids.
                                            return syncScheduledSurveys();
                                        }
                                    });
                        }
                    }
                });
    }


    public final no.e_2<RetrieveScheduledSurveysRequest> buildScheduleRequest() {
        // getToken supplies LastUpdate and getUserName supplies Token. The argument order here
        // must match a(lastUpdate, token).
        return no.e_2.p0(
                sessionStore.getToken(),
                sessionStore.getUserName(),
                new ro.f_2<String, String, RetrieveScheduledSurveysRequest>() {
                    @Override
                    public RetrieveScheduledSurveysRequest a(String lastUpdate, String token) {
                        RetrieveScheduledSurveysRequest request = new RetrieveScheduledSurveysRequest();
                        request.LastUpdate = lastUpdate;
                        request.Token = token;

                        return request;
                    }
                }).x();
    }

    public no.e_2<Void> syncScheduledSurveys() {
        // Order: build the request, fetch, then store and reconcile. Work runs on
        // subscribeScheduler and results arrive on observeScheduler.
        return buildScheduleRequest()
                .z(new ro.e_2<RetrieveScheduledSurveysRequest, no.e_2<RetrieveScheduledSurveysResponse>>() {
                    @Override
                    public no.e_2<RetrieveScheduledSurveysResponse> d(RetrieveScheduledSurveysRequest request) {
                        return surveyApi.retrieveScheduledSurveys(request)
                                .T(3L);
                    }
                })
                .z(new ro.e_2<RetrieveScheduledSurveysResponse, no.e_2<Void>>() {
                    @Override
                    public no.e_2<Void> d(RetrieveScheduledSurveysResponse response) {
                        return storeScheduledSurveys(response);
                    }
                })
                .c0(schedulers.subscribeScheduler())
                .M(schedulers.observeScheduler());
    }

    public final no.e_2<Void> storeScheduledSurveys(final RetrieveScheduledSurveysResponse response) {
        // Every entry in Surveys is mapped, and all of them are saved in one saveAll call.
        return no.e_2
                .C(response.Surveys)
                .I(new ro.e_2<AppSurveyDto, Survey>() {
                    @Override
                    public Survey d(AppSurveyDto surveyDto) {
                        return SurveyDtoMapper.mapSurvey(surveyDto);
                    }
                })
                .j0()
                .z(new ro.e_2<List<Survey>, no.e_2<Void>>() {
                    @Override
                    public no.e_2<Void> d(List<Survey> surveys) {
                        return surveyDao.saveAll(surveys);
                    }
                })
                .z(new ro.e_2<Void, no.e_2<Void>>() {
                    @Override
                    public no.e_2<Void> d(Void n) {
                        // ServerTimeUtc is stored only after saveAll, so a failed save doesn't
                        // record it.
                        sessionStore.setUserName(response.ServerTimeUtc);

                        Set<Long> scheduleIds = new HashSet<>();
                        // ActiveSurveySchedulesIds is copied into a Set, so reconcileSchedule
                        // ignores order and duplicates.
                        scheduleIds.addAll(response.ActiveSurveySchedulesIds);

                        return reconcileSchedule(scheduleIds);
                    }
                });
    }
}
