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
import storage.SurveyCache;

/**
 * Replaces the SurveyCache contents with the surveys the server reports near the current location.
 */
public class RetrieveNearbySurveysUseCase {
    public final SchedulerProvider schedulers;
    public final SurveyApiService surveyApi;
    public final SurveyCache surveyCache;
    public final SettingsStore sessionStore;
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

    public final no.e_2<RetrieveNearbySurveysRequest> buildNearbyRequest() {
        // Combines the location from pageAt, the distance from getCount and the token from
        // getUserName into one request.
        return no.e_2.o0(
                locationProvider.pageAt(10000),
                sessionStore.getCount(),
                sessionStore.getUserName(),
                new ro.g_2<GeoLocation, Integer, String, RetrieveNearbySurveysRequest>() {
                    @Override
                    public RetrieveNearbySurveysRequest a(GeoLocation location,
                                                          Integer maxDistance,
                                                          String token) {
                        RetrieveNearbySurveysRequest request = new RetrieveNearbySurveysRequest();

                        request.Latitude = location.getLatitude();
                        request.Longitude = location.getLongitude();
                        // maxDistance is scaled by 1000 before sending: a count of 5 becomes
                        // MaxDistance 5000.
                        request.MaxDistance = maxDistance * 1000;
                        request.Token = token;

                        return request;
                    }
                }).x();
    }

    public no.e_2<Void> refreshNearbySurveys() {
        // Order matters: build the request, fetch, then clear and refill the cache.
        return buildNearbyRequest()
                .z(fetchNearbySurveys())
                .z(replaceNearbySurveys())
                .c0(schedulers.subscribeScheduler())
                .M(schedulers.observeScheduler());
    }

    public final ro.e_2<RetrieveNearbySurveysResponse, no.e_2<Void>> replaceNearbySurveys() {
        return new ro.e_2<RetrieveNearbySurveysResponse, no.e_2<Void>>() {
            @Override
            public no.e_2<Void> d(final RetrieveNearbySurveysResponse response) {
                // Clearing waits for the response, so a failed fetch leaves the previous cache in
                // place. Clearing before adding keeps old surveys from surviving the refill.
                return surveyCache.clear()
                        .z(storeNearbySurveys(response));
            }
        };
    }

    public final ro.e_2<RetrieveNearbySurveysRequest, no.e_2<RetrieveNearbySurveysResponse>> fetchNearbySurveys() {
        return new ro.e_2<RetrieveNearbySurveysRequest, no.e_2<RetrieveNearbySurveysResponse>>() {
            @Override
            public no.e_2<RetrieveNearbySurveysResponse> d(RetrieveNearbySurveysRequest request) {
                return surveyApi.retrieveNearbySurveys(request);
            }
        };
    }

    public final ro.e_2<Void, no.e_2<Void>> storeNearbySurveys(final RetrieveNearbySurveysResponse response) {
        return new ro.e_2<Void, no.e_2<Void>>() {
            @Override
            public no.e_2<Void> d(Void n) {
                // An empty Surveys list leaves the cache empty after the clear. Mapped surveys
                // keep the response order.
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
