/*
 * Assembles an open question's presenter. It fetches the survey and answer repositories from the
 * application injector and creates one scheduler set. It uses these to build load, save and
 * validate use cases, then passes them with the question's view model to `OpenQuestionPresenter`.
 */
package com.pelviria.meseemsapp.modules.survey.question.open;

import android.content.Context;

import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.answer.LoadOpenQuestionAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveOpenQuestionAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;
import com.pelviria.meseemsapp.modules.survey.question.base.ScriptValidator;

public class OpenQuestionRouter extends AbstractCleanRouter {

    /**
     * Static factory called from `OpenQuestionAdapter.createPresenter`; each call builds a new
     * presenter and new use cases.
     */
    public static OpenQuestionPresenter createPresenter(DomainQuestionViewModel questionViewModel, Context context) {
        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getInjector().getDependency(AnswerRepository.class);
        // One scheduler instance is shared by all three use cases built below.
        DefaultUseCaseSchedulers useCaseSchedulers = new DefaultUseCaseSchedulers();

        LoadOpenQuestionAnswerUseCase loadAnswerUseCase = new LoadOpenQuestionAnswerUseCase(useCaseSchedulers, answerRepository);
        // The save use case is fixed to this question's survey context and question ids at
        // construction, while the load use case receives neither here.
        SaveOpenQuestionAnswerUseCase saveAnswerUseCase = new SaveOpenQuestionAnswerUseCase(useCaseSchedulers, questionViewModel.surveyContextId, questionViewModel.questionId, answerRepository);
        // Validation uses both repositories plus a `ScriptValidator` built from the given context,
        // scoped to the question's survey context.
        ValidateAnswerUseCase validateAnswerUseCase = new ValidateAnswerUseCase(useCaseSchedulers, questionViewModel.surveyContextId, answerRepository, surveyRepository, new ScriptValidator(context));
        return new OpenQuestionPresenter(questionViewModel, loadAnswerUseCase, saveAnswerUseCase, validateAnswerUseCase);
    }
}
