/*
 * Builds question-loader fragments and their presenters. The fragment builders store the survey
 * context id, question id, an optional row id and a load-next flag in the fragment's argument
 * Bundle under fixed keys. createPresenter reads the same keys back and chooses one ResultSource:
 * a row source when a row id is present, otherwise a next-question source when the flag is set,
 * otherwise a source for the given question. Each source gets a new QuestionModule for its
 * schedulers and gets its repositories from the application's service locator.
 */
package app.media;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.di.QuestionModule;
import app.survey.navigation.CurrentQuestionSource;
import app.survey.navigation.NextQuestionSource;
import app.survey.navigation.ResultSource;
import app.survey.navigation.RowQuestionSource;
import com.pelviria.meseemsapp.PelviRiaApplication;
import app.mvp.BaseFactory;
import repository.AnswerRepository;
import repository.SurveyRepository;

public class QuestionLoaderFactory extends BaseFactory {
    /**
     * Loads the given question itself.
     */
    public static Fragment newQuestionFragment(long surveyContextId, long questionId){
        Fragment fragment = new QuestionLoaderFragment();
        Bundle args = new Bundle();
        args.putLong("com.pelviria.meseemsapp.modules.survey.question.SurveyContextIdParam", surveyContextId);
        args.putLong("com.pelviria.meseemsapp.modules.survey.question.QuestionIdParam",questionId);
        args.putBoolean("com.pelviria.meseemsapp.modules.survey.question.ShouldLoadNextQuestionParam",false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same arguments as newQuestionFragment except that the flag is true, which makes
     * createPresenter choose NextQuestionSource.
     */
    public static Fragment newNextQuestionFragment(long surveyContextId, long questionId){
        Fragment fragment = new QuestionLoaderFragment();
        Bundle args = new Bundle();
        args.putLong("com.pelviria.meseemsapp.modules.survey.question.SurveyContextIdParam", surveyContextId);
        args.putLong("com.pelviria.meseemsapp.modules.survey.question.QuestionIdParam",questionId);
        args.putBoolean("com.pelviria.meseemsapp.modules.survey.question.ShouldLoadNextQuestionParam",true);
        fragment.setArguments(args);
        return fragment;
    }

    public static QuestionLoaderPresenter createPresenter(Bundle extras) {
        // A key that is missing reads as 0, or as false for the flag.
        long surveyContextId = extras.getLong("com.pelviria.meseemsapp.modules.survey.question.SurveyContextIdParam");
        long questionId = extras.getLong("com.pelviria.meseemsapp.modules.survey.question.QuestionIdParam");
        // -1 means there is no row. Only newRowQuestionDialog stores this key, so fragments from
        // the other two builders read -1 here and skip the row branch; a real row id of -1 would
        // be treated the same way.
        long rowId = extras.getLong("com.pelviria.meseemsapp.modules.survey.question.RowIdParam", -1);
        boolean shouldLoadNextQuestion = extras.getBoolean("com.pelviria.meseemsapp.modules.survey.question.ShouldLoadNextQuestionParam");

        SurveyRepository surveyRepository = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class);

        // Results are delivered on the Android main thread, and io work runs on the
        // Schedulers.io() pool.
        QuestionModule schedulers = new QuestionModule();

        ResultSource interactor;

        // The row check comes first, so a row id decides the source whatever the flag says.
        if(rowId != -1){
            interactor  = new RowQuestionSource(
                    schedulers,
                    surveyContextId,
                    questionId,
                    rowId,
                    surveyRepository,
                    answerRepository);
        }
        else if(shouldLoadNextQuestion){
            interactor = new NextQuestionSource(
                    schedulers,
                    surveyContextId,
                    questionId,
                    surveyRepository,
                    answerRepository);
        }
        else{
            interactor = new CurrentQuestionSource(
                    schedulers,
                    surveyContextId,
                    questionId,
                    surveyRepository,
                    answerRepository);
        }

        return new QuestionLoaderPresenter(interactor);
    }

    /**
     * This is the only builder that stores RowIdParam, which makes createPresenter build a
     * RowQuestionSource for this dialog.
     */
    public static RowQuestionFragment newRowQuestionDialog(long surveyContextId, long questionId, long rowId) {
        RowQuestionFragment fragment = new RowQuestionFragment();
        Bundle args = new Bundle();
        args.putLong("com.pelviria.meseemsapp.modules.survey.question.SurveyContextIdParam", surveyContextId);
        args.putLong("com.pelviria.meseemsapp.modules.survey.question.QuestionIdParam",questionId);
        args.putLong("com.pelviria.meseemsapp.modules.survey.question.RowIdParam", rowId);
        args.putBoolean("com.pelviria.meseemsapp.modules.survey.question.ShouldLoadNextQuestionParam",false);
        fragment.setArguments(args);
        return fragment;
    }
}
