package com.pelviria.meseemsapp.modules.survey.question.imageupload;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.domain.repositories.survey.AnswerRepository;
import com.pelviria.domain.repositories.survey.SurveyRepository;
import com.pelviria.domain.usecases.survey.answer.LoadImageUploadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.SaveImageUploadAnswerUseCase;
import com.pelviria.domain.usecases.survey.answer.ValidateAnswerUseCase;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.library.threading.DefaultUseCaseSchedulers;
import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules._cleanarchitecture.AbstractCleanRouter;

/**
 * Composes the presenter and its use cases for an upload question.
 */
public class ImageUploadQuestionRouter extends AbstractCleanRouter {

    public static ImageUploadQuestionPresenter createPresenter(DomainQuestionViewModel domainQuestionViewModel) {
        // Both repositories come from the application-wide injector.
        SurveyRepository surveyRepository = PelviRiaApplication.getInjector().getDependency(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getInjector().getDependency(AnswerRepository.class);

        // A single scheduler instance is shared by all three use cases built here.
        DefaultUseCaseSchedulers useCaseSchedulers = new DefaultUseCaseSchedulers();

        LoadImageUploadAnswerUseCase loadAnswerUseCase = new LoadImageUploadAnswerUseCase(
                useCaseSchedulers,
                answerRepository);

        // The save use case is bound to this question's survey context and id, and its media type
        // is derived from the question type through Answer.getMediaType.
        SaveImageUploadAnswerUseCase saveAnswerUseCase = new SaveImageUploadAnswerUseCase(
                useCaseSchedulers,
                domainQuestionViewModel.surveyContextId,
                domainQuestionViewModel.questionId,
                answerRepository,
                Answer.getMediaType(Question.QuestionType.getType(domainQuestionViewModel.type)));

        // Validation works against the same survey context and both repositories.
        ValidateAnswerUseCase validateAnswerUseCase = new ValidateAnswerUseCase(
                useCaseSchedulers,
                domainQuestionViewModel.surveyContextId,
                answerRepository,
                surveyRepository,
                null
        );

        return new ImageUploadQuestionPresenter(domainQuestionViewModel, loadAnswerUseCase, saveAnswerUseCase, validateAnswerUseCase);
    }
}
