/*
 * Wires up an InformativeQuestionPresenter for one question. The repositories come from the
 * application injector, and the load, save and validate use cases are built around them.
 */
package com.pelviria.meseemsapp.modules.survey.question.informative;

import android.content.Context;

import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.answer.LoadInformativeQuestionAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveInformativeQuestionAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;
import com.pelviria.meseemsapp.modules.survey.question.base.ScriptValidator;

public class InformativeQuestionRouter extends AbstractCleanRouter {

    public static InformativeQuestionPresenter createPresenter(DomainQuestionViewModel domainQuestionViewModel, Context context) {
        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getInjector().getDependency(AnswerRepository.class);
        // A new scheduler set is made on each call and is shared by the three use cases of this
        // presenter.
        DefaultUseCaseSchedulers useCaseSchedulers = new DefaultUseCaseSchedulers();
        LoadInformativeQuestionAnswerUseCase loadInformativeQuestionAnswerUseCase = new LoadInformativeQuestionAnswerUseCase(useCaseSchedulers, answerRepository);
        // The save use case is bound to this question's survey context id and question id when it
        // is built, so each presenter saves only for the question it was made for.
        SaveInformativeQuestionAnswerUseCase saveInformativeQuestionAnswerUseCase = new SaveInformativeQuestionAnswerUseCase(useCaseSchedulers, domainQuestionViewModel.surveyContextId, domainQuestionViewModel.questionId, answerRepository);
        // Validation needs both repositories and a ScriptValidator built from the given context.
        // It is scoped to the survey context rather than to the question.
        ValidateAnswerUseCase validateAnswerUseCase = new ValidateAnswerUseCase(useCaseSchedulers, domainQuestionViewModel.surveyContextId, answerRepository, surveyRepository, new ScriptValidator(context));
        InformativeQuestionPresenter presenter = new InformativeQuestionPresenter(domainQuestionViewModel, loadInformativeQuestionAnswerUseCase, saveInformativeQuestionAnswerUseCase, validateAnswerUseCase);
        return presenter;
    }
    

}
