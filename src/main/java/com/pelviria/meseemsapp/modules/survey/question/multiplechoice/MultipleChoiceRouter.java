/*
 * Assembles a MultipleChoicePresenter for one question. The repositories come from the
 * application's injector, and the load, save and validate use cases are created anew on every
 * call.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice;

import android.content.Context;

import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.answer.LoadMultipleChoiceAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveMultipleChoiceAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;
import com.pelviria.meseemsapp.modules.survey.question.base.ScriptValidator;

public class MultipleChoiceRouter extends AbstractCleanRouter {

    public static MultipleChoicePresenter createPresenter(DomainQuestionViewModel domainQuestionViewModel, Context context ) {

        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getInjector().getDependency(AnswerRepository.class);
        // One scheduler instance is shared by all three use cases built below.
        DefaultUseCaseSchedulers defaultUseCaseSchedulers = new DefaultUseCaseSchedulers();
        // Validation is scoped to the question's survey context and uses a script validator built
        // on the given context; the last argument is the negation of the question's isRow flag.
        ValidateAnswerUseCase validateAnswerUseCase = new ValidateAnswerUseCase(defaultUseCaseSchedulers, domainQuestionViewModel.surveyContextId, answerRepository, surveyRepository, new ScriptValidator(context), !domainQuestionViewModel.isRow);
        // The save use case is bound to this question's survey context and question ids, while the
        // load use case receives only the answer repository.
        return new MultipleChoicePresenter(
                domainQuestionViewModel,
                new LoadMultipleChoiceAnswerUseCase(defaultUseCaseSchedulers, answerRepository),
                new SaveMultipleChoiceAnswerUseCase(defaultUseCaseSchedulers,
                        domainQuestionViewModel.surveyContextId,
                        domainQuestionViewModel.questionId,
                        answerRepository),
                validateAnswerUseCase);
    }
}
