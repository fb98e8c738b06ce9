/*
 * Wires up a MatrixQuestionPresenter for one question from repositories held by the application
 * injector and three use cases that share one new scheduler set.
 */
package com.pelviria.meseemsapp.modules.survey.question.matrix;

import android.content.Context;

import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.answer.LoadMatrixAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveMatrixAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;
import com.pelviria.meseemsapp.modules.survey.question.base.ScriptValidator;

public class MatrixQuestionRouter extends AbstractCleanRouter {

    public static MatrixQuestionPresenter createPresenter(DomainQuestionViewModel domainQuestionViewModel, Context context) {
        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getInjector().getDependency(AnswerRepository.class);
        DefaultUseCaseSchedulers useCaseSchedulers = new DefaultUseCaseSchedulers();
        // Unlike the informative loader, loading a matrix answer also takes the survey repository,
        // alongside the answer repository.
        LoadMatrixAnswerUseCase loadMatrixAnswerUseCase = new LoadMatrixAnswerUseCase(useCaseSchedulers, answerRepository, surveyRepository);
        // Saving is bound to this question's survey context id and question id when the use case
        // is built, so the presenter saves only for that question.
        SaveMatrixAnswerUseCase saveMatrixAnswerUseCase = new SaveMatrixAnswerUseCase(useCaseSchedulers, domainQuestionViewModel.surveyContextId, domainQuestionViewModel.questionId, answerRepository);
        // Validation runs against the whole survey context, using a ScriptValidator built from the
        // caller's context.
        ValidateAnswerUseCase validateAnswerUseCase = new ValidateAnswerUseCase(useCaseSchedulers, domainQuestionViewModel.surveyContextId, answerRepository, surveyRepository, new ScriptValidator(context));
        MatrixQuestionPresenter presenter = new MatrixQuestionPresenter(
                domainQuestionViewModel, loadMatrixAnswerUseCase, saveMatrixAnswerUseCase, validateAnswerUseCase
        );
        // Each call returns a new presenter with its own use cases; nothing is cached between
        // calls.
        return presenter;
    }
    

}
