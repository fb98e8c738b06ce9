/*
 * Builds a rating question presenter and its use cases from repositories taken from the
 * application injector. The adapter calls it when it creates its presenter. Each call makes new
 * use case and presenter objects, and the save and validate steps are bound to the given
 * question's survey context.
 */
package com.pelviria.meseemsapp.modules.survey.question.rating;

import android.content.Context;

import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.answer.LoadRatingQuestionAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveRatingQuestionAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;
import com.pelviria.meseemsapp.modules.survey.question.base.ScriptValidator;

public class RatingQuestionRouter extends AbstractCleanRouter {
    public static RatingQuestionPresenter createPresenter(DomainQuestionViewModel question, Context context) {

        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getInjector().getDependency(AnswerRepository.class);

        // A single schedulers object is shared by all three use cases.
        DefaultUseCaseSchedulers schedulers = new DefaultUseCaseSchedulers();
        LoadRatingQuestionAnswerUseCase loadRatingQuestionAnswerUseCase = new LoadRatingQuestionAnswerUseCase(schedulers, answerRepository);
        // Bound to this question's survey context and question id at creation, so the presenter
        // built here saves only for this question.
        SaveRatingQuestionAnswerUseCase saveRatingQuestionAnswerUseCase = new SaveRatingQuestionAnswerUseCase(schedulers, question.surveyContextId, question.questionId, answerRepository);
        // Validation reads both repositories and runs a ScriptValidator built from the context the
        // caller passes in.
        ValidateAnswerUseCase validateAnswerUseCase = new ValidateAnswerUseCase(schedulers, question.surveyContextId, answerRepository, surveyRepository, new ScriptValidator(context));

        RatingQuestionPresenter presenter = new RatingQuestionPresenter(question, loadRatingQuestionAnswerUseCase, saveRatingQuestionAnswerUseCase, validateAnswerUseCase);
        return presenter;
    }
}
