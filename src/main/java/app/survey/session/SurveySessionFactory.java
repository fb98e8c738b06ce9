/*
 * Creates the survey-session fragment with its survey context id stored in an argument Bundle, and
 * later builds that screen's presenter from the same arguments. buildPresenter() reads the id back
 * under the key written by putSurveyContextId(), so both sides share it, and pulls repositories
 * and services from the application's service locator to assemble the navigator, result router and
 * remote repository.
 */
package app.survey.session;

import android.os.Bundle;

import app.di.QuestionModule;
import app.di.ReportModule;
import app.survey.navigation.QuestionNavigator;
import app.survey2.RemoteSurveyRepository;
import app.survey2.SurveyResultRouter;

import com.pelviria.domain.networking.survey.SurveyApiService;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionFragment;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveySessionPresenter;

import app.mvp.BaseFactory;
import permission.PermissionChecker;
import repository.AnswerRepository;
import repository.SurveyRepository;
import account.SettingsStore;

public class SurveySessionFactory extends BaseFactory {

    public static SurveySessionFragment newInstance(long surveyContextId) {
        SurveySessionFragment fragment = new SurveySessionFragment();

        Bundle bundle = new Bundle();
        bundle = putSurveyContextId(bundle, surveyContextId);
        fragment.setArguments(bundle);

        return fragment;
    }

    public static SurveySessionPresenter buildPresenter(Bundle arguments, PermissionChecker permissionChecker) {
        // Bundle.getLong returns 0 when the key is absent, so arguments not written through
        // putSurveyContextId() yield context id 0.
        long surveyContextId = arguments.getLong(SURVEY_CONTEXT_ID_PARAM);
        // One QuestionModule instance serves as the scheduler provider for both the navigator and
        // the remote repository.
        QuestionModule schedulers = new QuestionModule();
        ReportModule reportModule = new ReportModule();
        // The same SurveyRepository instance is shared by the navigator and the result router.
        SurveyRepository surveyStore = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        QuestionNavigator questionNavigator = new QuestionNavigator(
                schedulers,
                surveyContextId,
                PelviRiaApplication.getServiceLocator().get(AnswerRepository.class),
                surveyStore);

        SurveyResultRouter resultRouter = new SurveyResultRouter(reportModule, surveyStore);
        RemoteSurveyRepository surveyRepository = new RemoteSurveyRepository(
                schedulers,
                surveyContextId,
                PelviRiaApplication.getServiceLocator().get(SettingsStore.class),
                PelviRiaApplication.getServiceLocator().get(SurveyApiService.class));
        return new SurveySessionPresenter(
                surveyContextId,
                questionNavigator,
                resultRouter,
                permissionChecker,
                surveyRepository
        );
    }

    /**
     * Writes into the given Bundle and returns that same object rather than a copy.
     */
    public static Bundle putSurveyContextId(Bundle arguments, long surveyContextId) {
        arguments.putLong(SURVEY_CONTEXT_ID_PARAM, surveyContextId);
        return arguments;
    }

    private static final String SURVEY_CONTEXT_ID_PARAM = "com.pelviria.meseemsapp.modules.survey.surveysession.SurveyContextIdParam";
}
