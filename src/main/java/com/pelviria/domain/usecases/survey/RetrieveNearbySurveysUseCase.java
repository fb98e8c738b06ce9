/*
 * Refreshes the local store of reservable surveys near the device. execute zips three sources into
 * one request: the current location, the session's maximum distance and the session's token. It
 * sends that request through the survey API, then deletes every stored reservable survey and saves
 * the ones in the response. Each stage runs only after the previous one emits, so without a
 * location the network and the store are never touched. All work is subscribed on and observed on
 * the schedulers given to the constructor.
 */
package com.pelviria.domain.usecases.survey;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;
import com.pelviria.domain.networking.survey.requests.RetrieveNearbySurveysRequest;
import com.pelviria.domain.networking.survey.responses.RetrieveNearbySurveysResponse;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.ReservableSurveyRepository;
import com.pelviria.domain.services.LocationService;
import com.pelviria.domain.services.models.AppLocation;
import com.pelviria.domain.usecases.ExecutionSchedulers;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;

public class RetrieveNearbySurveysUseCase {

    private ExecutionSchedulers schedulers;
    private SurveyApiService surveyApiService;
    private SessionRepository sessionRepository;
    private ReservableSurveyRepository surveyRepository;
    private LocationService locationService;

    public RetrieveNearbySurveysUseCase(ExecutionSchedulers schedulers,
                                        SurveyApiService surveyApiService,
                                        SessionRepository sessionRepository,
                                        ReservableSurveyRepository surveyRepository,
                                        LocationService locationService) {
        this.schedulers = schedulers;
        this.surveyApiService = surveyApiService;
        this.sessionRepository = sessionRepository;
        this.surveyRepository = surveyRepository;
        this.locationService = locationService;
    }

    /**
     * The returned stream emits Void once saving finishes, so subscribers only learn about
     * completion or failure. An error in any stage (location, network, delete or save) ends the
     * stream and skips every later stage.
     */
    public Observable<Void> execute() {
        return createRequest()
                .flatMap(retrieveReservableSurveysFromWebApi())
                .flatMap(replaceOldWithNewReservableSurveys())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * Zip pairs the first emission of each source, and first() keeps only that one request, so
     * later location or session updates are ignored. If any source completes without emitting,
     * first() fails with NoSuchElementException and no request is sent.
     */
    private Observable<RetrieveNearbySurveysRequest> createRequest() {
        return Observable.zip(
                locationService.getUpdatedLocationWithTimeout(10000),
                sessionRepository.getMaxDistance(),
                sessionRepository.getToken(),
                new Func3<AppLocation, Integer, String, RetrieveNearbySurveysRequest>() {
                    @Override
                    public RetrieveNearbySurveysRequest call(AppLocation appLocation, Integer maxDistance, String token) {
                        RetrieveNearbySurveysRequest request = new RetrieveNearbySurveysRequest();
                        request.Latitude = appLocation.getLatitude();
                        request.Longitude = appLocation.getLongitude();
                        // For example, a stored distance of 5 is sent as 5000.
                        request.MaxDistance = maxDistance * 1000; //received value is in kilometers.
                        request.Token = token;
                        return request;
                    }
                }
        ).first();
    }

    private Func1<RetrieveNearbySurveysRequest, Observable<RetrieveNearbySurveysResponse>> retrieveReservableSurveysFromWebApi() {
        return new Func1<RetrieveNearbySurveysRequest, Observable<RetrieveNearbySurveysResponse>>() {
            @Override
            public Observable<RetrieveNearbySurveysResponse> call(RetrieveNearbySurveysRequest request) {
                return surveyApiService.retrieveNearbySurveys(request);
            }
        };
    }

    /**
     * Deleting before saving makes the store hold exactly the response's surveys, so an empty
     * response leaves the store empty. The save is chained with flatMap, so it runs once for each
     * item deleteAll emits. If the delete fails, nothing is saved.
     */
    private Func1<RetrieveNearbySurveysResponse, Observable<Void>> replaceOldWithNewReservableSurveys() {
        return new Func1<RetrieveNearbySurveysResponse, Observable<Void>>() {
            @Override
            public Observable<Void> call(final RetrieveNearbySurveysResponse response) {
                return surveyRepository.deleteAll()
                        .flatMap(saveAllSurveysInReceivedResponse(response));
            }
        };
    }

    /**
     * Maps every DTO in the response through SurveyDtoMapper, in response order, and hands the
     * whole list to createOrUpdateAll in a single call.
     */
    private Func1<Void, Observable<Void>> saveAllSurveysInReceivedResponse(final RetrieveNearbySurveysResponse retrieveNearbySurveysResponse) {
        return new Func1<Void, Observable<Void>>() {

            @Override
            public Observable<Void> call(Void aVoid) {
                List reservableSurveys = new ArrayList<>();

                for (AppSurveyDto surveyDto : retrieveNearbySurveysResponse.Surveys) {
                    Survey survey = SurveyDtoMapper.mapSurvey(surveyDto);
                    reservableSurveys.add(survey);
                }

                return surveyRepository.createOrUpdateAll(reservableSurveys);
            }
        };
    }
}
