package app.survey2;

import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.domain.networking.survey.requests.ReportSurveyErrorRequest;
import com.pelviria.domain.networking.survey.responses.ReportSurveyErrorResponse;

import account.SettingsStore;
import rx.Observable;
import rx.functions.Func1;
import scheduling.SchedulerProvider;

/**
 * Reports a problem with a question of the survey being answered to the web API, which answers
 * with the address of the page where the user can follow it up.
 */
public class RemoteSurveyRepository {

    public final SchedulerProvider schedulers;
    public final long surveyContextId;
    public final SettingsStore sessionStore;
    public final SurveyApiService surveyApi;

    public RemoteSurveyRepository(SchedulerProvider schedulers, long surveyContextId,
                                  SettingsStore sessionStore, SurveyApiService surveyApi) {
        this.schedulers = schedulers;
        this.surveyContextId = surveyContextId;
        this.sessionStore = sessionStore;
        this.surveyApi = surveyApi;
    }

    /**
     * Sends the question id and the questions visited so far (as text) with the user's token, then
     * emits the address the server returns. Work runs on io and the result arrives on main.
     */
    public Observable<String> reportQuestionError(final long questionId, final String questionTree) {
        return sessionStore.getUserToken()
                .flatMap(new Func1<String, Observable<ReportSurveyErrorResponse>>() {
                    @Override
                    public Observable<ReportSurveyErrorResponse> call(String token) {
                        ReportSurveyErrorRequest request = new ReportSurveyErrorRequest();
                        request.Token = token;
                        request.QuestionId = questionId;
                        request.SurveyContextId = surveyContextId;
                        request.SurveyQuestionTree = questionTree;
                        return surveyApi.reportSurveyError(request);
                    }
                })
                .map(new Func1<ReportSurveyErrorResponse, String>() {
                    @Override
                    public String call(ReportSurveyErrorResponse response) {
                        return response.ReportErrorPlatformUrl;
                    }
                })
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main());
    }
}
