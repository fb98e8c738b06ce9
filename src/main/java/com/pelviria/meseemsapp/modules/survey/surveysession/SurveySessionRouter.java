/*
 * Builds the survey session screen: createFragment puts a survey context id into the fragment
 * arguments through saveStateInBundle, and createPresenter reads that id back from a bundle to
 * assemble the presenter. createPresenter takes repositories from the application injector and
 * builds two use cases, one for question history and one for required permissions, each with its
 * own scheduler type. It then hands both use cases and the permission checker to
 * SurveySessionPresenter. The string constants are bundle and fragment keys, prefixed with the
 * package name.
 */
package com.pelviria.meseemsapp.modules.survey.surveysession;

import android.os.Bundle;

import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.repositories.survey.SurveyRepositoryRx2;
import com.pelviria.domain.usecases.survey.LoadSurveyRequiredPermissionsUseCase;
import com.pelviria.domain.usecases.survey.question.LoadQuestionHistoryUseCase;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.library.threading.DefaultUseCaseSchedulersRx2;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;
import com.pelviria.meseemsapp.permissonprovider.PermissionChecker;

public class SurveySessionRouter extends AbstractCleanRouter {

    public static final String SURVEY_SESSION_FragmentTag = "com.pelviria.meseemsapp.modules.survey.surveysession.FragmentTag";
    public static final String SURVEY_SESSION_SurveyContextIdParam = "com.pelviria.meseemsapp.modules.survey.surveysession.SurveyContextIdParam";
    public static final String SURVEY_SESSION_SurveyIsGeolocatedParam = "com.pelviria.meseemsapp.modules.survey.surveysession.SurveyIsGeolocatedParam";

    public static final String SURVEY_SESSION_shouldCheckPermissionsOnStart = "com.pelviria.meseemsapp.modules.survey.surveysession.ShouldCheckPermissionsOnStartParam";

    /**
     * The bundle must carry the id under SURVEY_SESSION_SurveyContextIdParam, as saveStateInBundle
     * writes it. If the key is absent, Bundle.getLong yields 0 and the presenter is built for
     * context id 0. A null bundle throws on the first line.
     */
    public static SurveySessionPresenter createPresenter(Bundle savedInstanceState, PermissionChecker permissionChecker) {
        long surveyContextId = savedInstanceState.getLong(SURVEY_SESSION_SurveyContextIdParam);

        DefaultUseCaseSchedulers defaultUseCaseSchedulers = new DefaultUseCaseSchedulers();
        DefaultUseCaseSchedulersRx2 defaultUseCaseSchedulersRx2 = new DefaultUseCaseSchedulersRx2();

        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        SurveyRepositoryRx2 surveyRepositoryRx2 = PelviRiaApplication.getInjector().getDependency(SurveyRepositoryRx2.class);

        // The history use case is bound to this single survey context id when it is built and runs
        // on the non-Rx2 schedulers. The permissions use case below takes the Rx2 schedulers and
        // repository instead.
        LoadQuestionHistoryUseCase loadHistoryUseCase = new LoadQuestionHistoryUseCase(defaultUseCaseSchedulers,
                surveyContextId,
                PelviRiaApplication.getInjector()
                        .getDependency(AnswerRepository.class),
                surveyRepository);

        LoadSurveyRequiredPermissionsUseCase loadSurveyRequiredPermissionsUseCase = new LoadSurveyRequiredPermissionsUseCase(defaultUseCaseSchedulersRx2, surveyRepositoryRx2);

        SurveySessionPresenter sessionPresenter = new SurveySessionPresenter(surveyContextId, loadHistoryUseCase, loadSurveyRequiredPermissionsUseCase, permissionChecker);
        return sessionPresenter;

    }

    public static SurveySessionFragment createFragment(long surveyContextId)
    {
        SurveySessionFragment fragment = new SurveySessionFragment();

        Bundle bundle = new Bundle();
        saveStateInBundle(bundle, surveyContextId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Writes the id into the given bundle and returns that same bundle, so callers can chain the
     * call. Any earlier value under the key is overwritten.
     */
    public static Bundle saveStateInBundle(Bundle bundle, long surveyContextId) {
        bundle.putLong(SurveySessionRouter.SURVEY_SESSION_SurveyContextIdParam, surveyContextId);
        return bundle;
    }

}
