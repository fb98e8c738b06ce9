/*
 * Fetches a feedback survey by code and stores it in the local SurveyRepository. retrieveFeedback
 * feeds the user token into buildFeedbackRequest, and the API response goes to
 * storeFeedbackSurvey. That step runs validateFeedback, maps the DTO, saves it and then emits the
 * saved survey's id. It uses the same SurveyReservationValidator and flags as a geolocated
 * reservation, but keeps no context id and touches no SurveyCache.
 */
package app.survey2;

import com.pelviria.domain.entities.survey.Survey;
import com.pelviria.domain.entities.survey.SurveyReservationValidator;
import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.mappers.SurveyDtoMapper;
import com.pelviria.domain.networking.survey.requests.RetrieveFeedbackSurveyRequest;
import com.pelviria.domain.networking.survey.responses.RetrieveFeedbackSurveyResponse;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationAlreadyAnsweredException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationExpiredException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationLimitExceededException;
import com.pelviria.domain.usecases.survey.exceptions.SurveyReservationUnavailableException;

import scheduling.SchedulerProvider;
import account.SettingsStore;
import repository.SurveyRepository;
import rx.Observable;
import rx.functions.Func1;

public class RetrieveFeedbackSurveyUseCase {
    public final SchedulerProvider schedulers;
    public final SurveyApiService surveyApi;
    public final SurveyRepository surveyDao;
    public final SettingsStore sessionStore;

    public RetrieveFeedbackSurveyUseCase(SchedulerProvider schedulers, SettingsStore sessionStore,
                                         SurveyRepository surveyDao, SurveyApiService surveyApi) {
        this.schedulers = schedulers;
        this.sessionStore = sessionStore;
        this.surveyDao = surveyDao;
        this.surveyApi = surveyApi;
    }

    /**
     * Same order as a reservation: getUserToken supplies the token, the code is sent, then the
     * response is validated and saved. Work runs on io and results arrive on main.
     */
    public Observable<Long> retrieveFeedback(final String code) {
        // No check is made on code here; whatever is passed goes into the request as Code.
        return sessionStore.getUserToken()
                .flatMap(this.buildFeedbackRequest(code))
                .flatMap(storeFeedbackSurvey())
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }

    /**
     * The code is captured when the function is built, so each token emitted later is paired with
     * that same code in its request.
     */
    public final Func1<String, Observable<RetrieveFeedbackSurveyResponse>> buildFeedbackRequest(final String code) {
        return new Func1<String, Observable<RetrieveFeedbackSurveyResponse>>() {
            @Override
            public Observable<RetrieveFeedbackSurveyResponse> call(String token) {
                RetrieveFeedbackSurveyRequest request = new RetrieveFeedbackSurveyRequest();
                request.Code = code;
                request.Token = token;

                return surveyApi.retrieveFeedbackSurvey(request);
            }
        };
    }

    /**
     * Passes LimitExceeded, IsAnswered, IsExpired and the survey DTO to a new
     * SurveyReservationValidator; a normal return lets storeFeedbackSurvey continue, otherwise a
     * declared exception is thrown.
     */
    public final void validateFeedback(RetrieveFeedbackSurveyResponse response) throws SurveyReservationAlreadyAnsweredException, SurveyReservationExpiredException, SurveyReservationLimitExceededException, SurveyReservationUnavailableException {
        new SurveyReservationValidator().validate(
                response.LimitExceeded,
                response.IsAnswered,
                response.IsExpired,
                response.Survey
        );
    }

    public final Func1<RetrieveFeedbackSurveyResponse, Observable<Long>> storeFeedbackSurvey() {
        return new Func1<RetrieveFeedbackSurveyResponse, Observable<Long>>() {
            @Override
            public Observable<Long> call(RetrieveFeedbackSurveyResponse response) {
                try {
                    // Checked first, so a rejected response is neither mapped nor saved.
                    validateFeedback(response);

                    final Survey survey = SurveyDtoMapper.mapSurvey(response.Survey);
                    // A save error reaches the subscriber unchanged; nothing here retries or
                    // recovers from it.
                    return surveyDao.save(survey)
                            .map(new Func1<Void, Long>() {
                                @Override
                                public Long call(Void n) {
                                    // The id comes from the mapped survey, not from the request,
                                    // so the caller learns which survey the code resolved to; it
                                    // is read only after save emits.
                                    return survey.getId();
                                }
                            });
                } catch(SurveyReservationException ex) {
                    // Validation failures go to Observable.error instead of escaping call.
                    return Observable.error(ex);
                }
            }
        };
    }
}
