/*
 * Wires the back-cover module. createFragment stores the survey context id in the fragment
 * arguments, and createPresenter reads it back. createPresenter then builds the submission-marking
 * and video-pending use cases from injector-supplied repositories and the connection manager. Both
 * use cases share one scheduler set and the same context id, and the presenter runs them in
 * sequence.
 */
package com.pelviria.meseemsapp.modules.survey.surveybackcover;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.networking.ConnectionManager;
import com.pelviria.domain.repositories.account.SessionRepository;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.MarkSurveyForSubmissionUseCase;
import com.pelviria.domain.usecases.survey.answer.HasVideoPendingSubmissionUseCase;
import com.pelviria.library.injection.Injector;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;

public class SurveyBackCoverRouter extends AbstractCleanRouter {

    public static final String SURVEYBACKCOVER_SurveyContextIdParam = "com.pelviria.meseemsapp.modules.survey.surveybackcover.SurveyContextIdParam";

    public static SurveyBackCoverPresenter createPresenter(Bundle args)
    {
        Injector injector = PelviRiaApplication.getInjector();
        // A Bundle without this key yields 0.
        long surveyContextId  = args.getLong(SURVEYBACKCOVER_SurveyContextIdParam);
        // One scheduler set is shared by both use cases built below.
        DefaultUseCaseSchedulers scheduler = new DefaultUseCaseSchedulers();
        SurveyRepository surveyRepository = injector.getDependency(SurveyRepository.class);
        AnswerRepository answerRepository = injector.getDependency(AnswerRepository.class);
        // Unlike the other dependencies, the analytics logger comes from the app component rather
        // than from the injector.
        AnalyticsEventLogger analyticsEventLogger = PelviRiaApplication.getAppComponent().AnalyticsUserActionsLogger();

        // This use case runs first when Send is pressed; the video check starts only after it
        // emits.
        MarkSurveyForSubmissionUseCase markSurveyForSubmissionUseCase = new MarkSurveyForSubmissionUseCase(scheduler, surveyContextId, surveyRepository, answerRepository, analyticsEventLogger);

        SessionRepository sessionRepository = injector.getDependency(SessionRepository.class);
        ConnectionManager connectionManager = injector.getDependency(ConnectionManager.class);
        // The constructor order differs from the use case above: the answer repository comes first
        // and the scheduler fourth.
        HasVideoPendingSubmissionUseCase videoSubmitUseCase = new HasVideoPendingSubmissionUseCase(answerRepository, surveyContextId, sessionRepository, scheduler, connectionManager);
        return new SurveyBackCoverPresenter(markSurveyForSubmissionUseCase, videoSubmitUseCase);
    }

    /**
     * Stores the id under the same key that createPresenter reads.
     */
    public static Fragment createFragment(long surveyContextId)
    {
        SurveyBackCoverFragment fragment = new SurveyBackCoverFragment();
            Bundle arguments = new Bundle();
        arguments.putLong(SURVEYBACKCOVER_SurveyContextIdParam,surveyContextId);
        fragment.setArguments(arguments);
        return fragment;
    }
}
