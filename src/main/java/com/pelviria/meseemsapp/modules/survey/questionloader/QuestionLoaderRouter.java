/*
 * Builds the survey question-loader fragments and the presenters behind them. Each fragment
 * factory packs a survey context id, a question id, an optional row id and a next-question flag
 * into the fragment's argument Bundle under the key constants below. createPresenter later reads
 * the same keys back and chooses one of three LoadQuestionUseCase variants. A row id takes
 * precedence over the next-question flag. Each presenter gets its own schedulers and the
 * repositories from the application injector.
 */
package com.pelviria.meseemsapp.modules.survey.questionloader;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.question.LoadCurrentQuestionUseCase;
import com.pelviria.domain.usecases.survey.question.LoadMatrixRowAsQuestionUseCase;
import com.pelviria.domain.usecases.survey.question.LoadNextQuestionUseCase;
import com.pelviria.domain.usecases.survey.question.LoadQuestionUseCase;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;

public class QuestionLoaderRouter extends AbstractCleanRouter {

    /**
     * Bundle keys written by the fragment factories and read back by createPresenter, so both
     * sides must use the same constant.
     */
    public static final String QUESTION_SurveyContextIdParam = "com.pelviria.meseemsapp.modules.survey.question.SurveyContextIdParam";
    public static final String QUESTION_QuestionIdParam = "com.pelviria.meseemsapp.modules.survey.question.QuestionIdParam";
    public static final String QUESTION_RowIdParam = "com.pelviria.meseemsapp.modules.survey.question.RowIdParam";
    public static final String QUESTION_ShouldLoadNextQuestionParam = "com.pelviria.meseemsapp.modules.survey.question.ShouldLoadNextQuestionParam";

    public static QuestionLoaderPresenter createPresenter(Bundle args)
    {
        long surveyId = args.getLong(QUESTION_SurveyContextIdParam);
        long questionId = args.getLong(QUESTION_QuestionIdParam);
        // -1 is the "no row" marker: createFragment and createNextQuestionFragment never store a
        // row id, so their Bundles yield -1 here. A row id of -1 passed to createRowFragment would
        // be read the same way.
        long rowId = args.getLong(QUESTION_RowIdParam, -1);
        boolean shouldLoadNext = args.getBoolean(QUESTION_ShouldLoadNextQuestionParam);
        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getInjector().getDependency(AnswerRepository.class);
        // A fresh scheduler set is made for every presenter rather than shared between presenters.
        DefaultUseCaseSchedulers defaultUseCaseSchedulers = new DefaultUseCaseSchedulers();
        LoadQuestionUseCase loadQuestionUseCase;
        // The checks run in order row, then next, then current. For example, arguments from
        // createRowFragment(5, 12, 3) give rowId 3, so the matrix-row use case is chosen.
        // Arguments from createNextQuestionFragment(5, 12) give rowId -1 and the flag true, so
        // LoadNextQuestionUseCase starts from question 12.
        if(rowId != -1)
        {
            loadQuestionUseCase = new LoadMatrixRowAsQuestionUseCase(defaultUseCaseSchedulers,surveyId,questionId,rowId,surveyRepository,answerRepository);
        }
        else
        if(shouldLoadNext)
        {
            loadQuestionUseCase = new LoadNextQuestionUseCase(defaultUseCaseSchedulers,surveyId,questionId,surveyRepository,answerRepository);
        }
        else  {
            loadQuestionUseCase = new LoadCurrentQuestionUseCase(defaultUseCaseSchedulers,surveyId,questionId,surveyRepository,answerRepository);
        }
        return new QuestionLoaderPresenter(loadQuestionUseCase);
    }

    /**
     * The flag is stored as false and no row id is stored, so createPresenter loads exactly
     * questionIdToLoad.
     */
    public static Fragment createFragment(long surveyContextId, long questionIdToLoad)
    {
        QuestionLoaderFragment fragment = new QuestionLoaderFragment();
        Bundle args = new Bundle();
        args.putLong(QUESTION_SurveyContextIdParam,surveyContextId);
        args.putLong(QUESTION_QuestionIdParam,questionIdToLoad);
        args.putBoolean(QUESTION_ShouldLoadNextQuestionParam,false);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The only difference from createFragment is the flag set to true, which makes createPresenter
     * pick LoadNextQuestionUseCase with questionIdToLoad as the starting point.
     */
    public static Fragment createNextQuestionFragment(long surveyContextId, long questionIdToLoad)
    {
        QuestionLoaderFragment fragment = new QuestionLoaderFragment();
        Bundle args = new Bundle();
        args.putLong(QUESTION_SurveyContextIdParam,surveyContextId);
        args.putLong(QUESTION_QuestionIdParam,questionIdToLoad);
        args.putBoolean(QUESTION_ShouldLoadNextQuestionParam,true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns the dialog variant. Because the row id is stored here, the matrix-row branch in
     * createPresenter is taken unless rowId is -1.
     */
    public static RowQuestionLoaderFragment createRowFragment(long surveyContextId, long questionIdToLoad ,long rowId)
    {
        RowQuestionLoaderFragment fragment = new RowQuestionLoaderFragment();
        Bundle args = new Bundle();
        args.putLong(QUESTION_SurveyContextIdParam,surveyContextId);
        args.putLong(QUESTION_QuestionIdParam,questionIdToLoad);
        args.putLong(QUESTION_RowIdParam,rowId);
        args.putBoolean(QUESTION_ShouldLoadNextQuestionParam,false);
        fragment.setArguments(args);
        return fragment;
    }

}
