/*
 * Pulls scheduled surveys changed since the last stored server timestamp and merges them into the
 * local survey store. execute zips the stored last-update value and the session token into one
 * request, calls the API, saves the mapped surveys and stores the response's server time as the
 * new last update. It then compares the ids of locally synchronized surveys with the active
 * schedule ids the server sent. When the two sets differ, the store is wiped, the timestamp is
 * reset and execute is called again, so one subscription can make more than one network request.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;
import com.pelviria.domain.networking.survey.requests.RetrieveScheduledSurveysRequest;
import com.pelviria.domain.networking.survey.responses.RetrieveScheduledSurveysResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class RetrieveNewSurveysUseCase {

    private ExecutionSchedulers schedulers;
    private SurveyApiService surveyApiService;
    private SessionRepository sessionRepository;
    private SurveyRepository surveyRepository;
    private String lastRetrieveUpdate;
    public String apiToken;

    public RetrieveNewSurveysUseCase(ExecutionSchedulers schedulers,
                                     SurveyApiService surveyApiService,
                                     SessionRepository sessionRepository,
                                     SurveyRepository surveyRepository) {
        this.schedulers = schedulers;
        this.surveyApiService = surveyApiService;
        this.sessionRepository = sessionRepository;
        this.surveyRepository = surveyRepository;
    }

    /**
     * The returned Observable is cold, so nothing runs until it is subscribed. It emits Void once
     * saving and the consistency check have finished, and all of it runs on the supplied
     * schedulers.
     */
    public Observable<Void> execute() {

        return createRequest()
                .flatMap(new Func1<RetrieveScheduledSurveysRequest, Observable<RetrieveScheduledSurveysResponse>>() {
                    @Override
                    public Observable<RetrieveScheduledSurveysResponse> call(RetrieveScheduledSurveysRequest request) {
                        return surveyApiService.retrieveScheduledSurveys(request);
                    }
                })
                .flatMap(new Func1<RetrieveScheduledSurveysResponse, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(final RetrieveScheduledSurveysResponse response) {
                        return saveReceivedSurveys(response);
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * toList collects the mapped surveys into one list, so createOrUpdateAll is called once
     * however many surveys arrive. When the response holds no surveys, it is called with an empty
     * list.
     */
    private Observable<Void> saveReceivedSurveys(final RetrieveScheduledSurveysResponse response) {
        return Observable.from(response.Surveys)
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
                        return surveyRepository.createOrUpdateAll(surveys);
                    }
                })
                .flatMap(new Func1<Void, Observable<Void>>() {
                    @Override
                    public Observable<Void> call(Void v) {

                        //update locally stored the server update timestamp sent on the response.
                        sessionRepository.setSurveyLastUpdate(response.ServerTimeUtc);
                        // Copying the ids into a set drops duplicates and ignores order, so [3, 1,
                        // 3] and [1, 3] compare as equal.
                        Set<Long> activeIds = new HashSet<>();
                        activeIds.addAll(response.ActiveSurveySchedulesIds);
                        return cleanScheduledSurveysIfInconsistent(activeIds);
                    }
                });
    }

    /**
     *
     * Clean scheduled surveys, if received active schedule ids are inconsistent with locally stored surveys.
     *
     */
    private Observable<Void> cleanScheduledSurveysIfInconsistent(final Set<Long> activeIds) {
                // Reads the ids of surveys returned by findSynchronizedSurveys into a list and
                // compares them as a set with activeIds.
                return surveyRepository.findSynchronizedSurveys()
                        .map(new Func1<Survey, Long>() {
                            @Override
                            public Long call(Survey survey) {
                                return survey.getId();
                            }
                        })
                        .toList()
                        .flatMap(new Func1<List<Long>, Observable<Void>>() {
                            @Override
                            public Observable<Void> call(List<Long> dbIds) {
                                // collects the locally stored survey ids
                                Set<Long> oldActiveIds = new HashSet<Long>();
                                // For example, local {1, 2} and active {2, 1} match and emit a
                                // single null. Local {1, 2} against active {1, 2, 3}, or local {}
                                // against active {4}, differ and trigger the wipe.
                                oldActiveIds.addAll(dbIds);

                                //first scenario: active schedule ids are different with db ones.
                                if (!oldActiveIds.equals(activeIds)) {
                                    //First, clean all surveys.
                                    return surveyRepository.deleteAll()
                                            .flatMap(new Func1<Void, Observable<Void>>() {
                                                @Override
                                                public Observable<Void> call(Void v) {
                                                    // and reset last local scheduled survey update date.
                                                    // after this, do a fresh request of scheduled surveys.
                                                    sessionRepository.resetSurveyLastUpdate();
                                                    // Calling execute again builds a new request from
                                                    // the reset timestamp, so the whole fetch, save and
                                                    // check sequence repeats inside this subscription.
                                                    // Its outcome becomes the outcome of the outer call.
                                                    return execute();
                                                }
                                            });
                                }

                                // Emits one Void value, so subscribers still receive an item when
                                // nothing needed cleaning.
                                return Observable.just(null);
                            }
                        });
    }

    /**
     * first() keeps only the first zipped pair. If either source completes without emitting, it
     * fails and no request is built.
     */
    private Observable<RetrieveScheduledSurveysRequest> createRequest() {
        return Observable.zip(sessionRepository.getSurveyLastUpdate(),
                sessionRepository.getToken(),
                new Func2<String, String, RetrieveScheduledSurveysRequest>() {
                    @Override
                    public RetrieveScheduledSurveysRequest call(String lastSurveyUpdate, String token) {
                        RetrieveScheduledSurveysRequest request = new RetrieveScheduledSurveysRequest();
                        request.LastUpdate = lastSurveyUpdate;
                        request.Token = token;

                        return request;
                    }
                }).first();
    }
}
