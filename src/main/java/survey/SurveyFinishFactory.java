/*
 * Builds the survey finish screen. newFragment puts the survey context id into the fragment's
 * arguments. createPresenter reads the id back from a Bundle and wires the presenter's three use
 * cases from objects fetched from the application's ServiceLocator. Both methods must use the same
 * key string.
 */
package survey;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.survey.sync.PendingAnswerChecker;
import com.pelviria.meseemsapp.PelviRiaApplication;
import app.survey4.SurveyCounter;
import app.di.QuestionModule;
import app.mvp.BaseFactory;
import app.provider.ServiceLocator;
import repository.AnswerRepository;
import repository.SurveyRepository;
import scoring.Score;
import account.SettingsStore;
import usecase.SessionUseCase;

public class SurveyFinishFactory extends BaseFactory {

    public static Fragment newFragment(long surveyContextId) {
        SurveyFinishFragment fragment = new SurveyFinishFragment();
        Bundle args = new Bundle();
        // SurveyFinishFragment.createPresenter reads the id with this same key as well.
        args.putLong("com.pelviria.meseemsapp.modules.survey.surveybackcover.SurveyContextIdParam", surveyContextId);
        fragment.setArguments(args);
        return fragment;
    }

    public static SurveyFinishPresenter createPresenter(Bundle args) {

        ServiceLocator locator = PelviRiaApplication.getServiceLocator();
        // Bundle.getLong returns 0 when the key is absent, so a bundle without it yields context
        // id 0 rather than an error.
        long surveyContextId = args.getLong("com.pelviria.meseemsapp.modules.survey.surveybackcover.SurveyContextIdParam");
        // One QuestionModule instance is shared by Score, PendingAnswerChecker
        // and SessionUseCase. All three are tied to the same surveyContextId.
        QuestionModule questionModule
            = new QuestionModule();
        SurveyRepository surveyRepository = locator.get(SurveyRepository.class);
        AnswerRepository answerRepository = locator.get(AnswerRepository.class);

        // The presenter calls submit() on this object as the first step of submitSurvey.
        Score markForSubmissionUseCase = new Score(questionModule,
            surveyContextId,
            surveyRepository,
            answerRepository,
            PelviRiaApplication.getAppComponent().AnalyticsUserActionsLogger()
        );

        SettingsStore settingsStore = locator.get(SettingsStore.class);
        // Checks answers for the same context id, and its result becomes the flag later passed to
        // onFinished.
        PendingAnswerChecker pendingAnswerChecker = new PendingAnswerChecker(
            answerRepository,
            surveyContextId,
            settingsStore,
            questionModule,
            locator.<SurveyCounter>get(SurveyCounter.class)
        );
        SessionUseCase sessionUseCase = new SessionUseCase(questionModule, settingsStore);
        return new SurveyFinishPresenter(markForSubmissionUseCase, pendingAnswerChecker, sessionUseCase);
    }
}
