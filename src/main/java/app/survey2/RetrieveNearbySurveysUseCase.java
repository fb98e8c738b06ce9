/*
 * Replaces the SurveyCache contents with the surveys the API reports near the user's current
 * location. refreshNearbySurveys builds one request from the location, the discovery distance
 * setting and the token, then sends it through fetchNearbySurveys. replaceNearbySurveys then
 * empties the cache, and storeNearbySurveys adds the mapped results. The stream emits whatever
 * addAll emits and does not hand the surveys themselves to the caller.
 */
package app.survey2;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.dtos.AppSurveyDto;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;
import com.pelviria.domain.networking.survey.requests.RetrieveNearbySurveysRequest;
import com.pelviria.domain.networking.survey.responses.RetrieveNearbySurveysResponse;

import java.util.ArrayList;
import java.util.List;

import api.PagedLoader;
import geo.GeoLocation;
import scheduling.SchedulerProvider;
import account.SettingsStore;
import repository.SurveyCache;
import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func3;

public class RetrieveNearbySurveysUseCase {
    public final SchedulerProvider schedulers;
    public final SurveyApiService surveyApi;
    public final SurveyCache surveyCache;
    public final SettingsStore sessionStore;
    /**
     * Only getLocation is called on it, to supply the position for the request.
     */
    public final PagedLoader locationProvider;

    public RetrieveNearbySurveysUseCase(SchedulerProvider schedulers, SurveyApiService surveyApi,
                                        SettingsStore sessionStore, SurveyCache surveyCache,
                                        PagedLoader locationProvider) {
        this.schedulers = schedulers;
        this.surveyApi = surveyApi;
        this.sessionStore = sessionStore;
        this.surveyCache = surveyCache;
        this.locationProvider = locationProvider;
    }

    /**
     * zip waits until all three sources have emitted and pairs their items in order. first keeps
     * only the first combined request and unsubscribes, and it fails with NoSuchElementException
     * if any source completes before emitting.
     */
    public final Observable<RetrieveNearbySurveysRequest> buildNearbyRequest() {
        // Combines the location from getLocation, the distance from getDiscoveryDistance and the
        // token from getUserToken into one request.
        return Observable.zip(
                locationProvider.getLocation(10000),
                sessionStore.getDiscoveryDistance(),
                sessionStore.getUserToken(),
                new Func3<GeoLocation, Integer, String, RetrieveNearbySurveysRequest>() {
                    @Override
                    public RetrieveNearbySurveysRequest call(GeoLocation location,
                                                          Integer maxDistance,
                                                          String token) {
                        RetrieveNearbySurveysRequest request = new RetrieveNearbySurveysRequest();

                        request.Latitude = location.getLatitude();
                        request.Longitude = location.getLongitude();
                        // The stored distance is multiplied by 1000 before sending, so a setting
                        // of 5 goes out as 5000.
                        request.MaxDistance = maxDistance * 1000;
                        request.Token = token;

                        return request;
                    }
                }).first();
    }

    public Observable<Void> refreshNearbySurveys() {
        return buildNearbyRequest()
                .flatMap(fetchNearbySurveys())
                .flatMap(replaceNearbySurveys())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }

    public final Func1<RetrieveNearbySurveysResponse, Observable<Void>> replaceNearbySurveys() {
        return new Func1<RetrieveNearbySurveysResponse, Observable<Void>>() {
            @Override
            public Observable<Void> call(final RetrieveNearbySurveysResponse response) {
                // Clearing comes first, and storing runs in the flatMap only when deleteAll emits,
                // so entries from an earlier refresh are removed before new ones are added; if the
                // fetch fails this step is not reached and the old entries remain.
                return surveyCache.deleteAll()
                        .flatMap(storeNearbySurveys(response));
            }
        };
    }

    public final Func1<RetrieveNearbySurveysRequest, Observable<RetrieveNearbySurveysResponse>> fetchNearbySurveys() {
        return new Func1<RetrieveNearbySurveysRequest, Observable<RetrieveNearbySurveysResponse>>() {
            @Override
            public Observable<RetrieveNearbySurveysResponse> call(RetrieveNearbySurveysRequest request) {
                // Passes the request straight to the API with no retry, unlike the scheduled sync.
                return surveyApi.retrieveNearbySurveys(request);
            }
        };
    }

    public final Func1<Void, Observable<Void>> storeNearbySurveys(final RetrieveNearbySurveysResponse response) {
        return new Func1<Void, Observable<Void>>() {
            @Override
            public Observable<Void> call(Void n) {
                // Surveys keep the response's order; an empty Surveys list leaves the cache empty
                // after deleteAll.
                List<Survey> surveys = new ArrayList<>();
                for(AppSurveyDto surveyDto : response.Surveys) {
                    Survey survey = SurveyDtoMapper.mapSurvey(surveyDto);
                    surveys.add(survey);
                }

                return surveyCache.addAll(surveys);
            }
        };
    }
}
