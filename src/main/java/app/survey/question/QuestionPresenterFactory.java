/*
 * Assembles a QuestionViewModel for one question. It fetches the survey and answer repositories
 * from the application's service locator. It then builds a converter, a saver bound to the
 * question's survey and question ids, and a validation step with a script validator, all sharing
 * one new QuestionModule.
 */
package app.survey.question;

import android.content.Context;

import repository.AnswerRepository;
import repository.SurveyRepository;

import app.di.QuestionModule;

import app.mvp.BaseFactory;

import app.question.ScriptValidator;

import app.survey.sync.AnswerValidationStep;
import app.survey.sync.ChoiceAnswerConverter;
import app.survey.sync.PlainAnswerSaver;

import com.pelviria.meseemsapp.PelviRiaApplication;

import survey.model.QuestionModel;

public class QuestionPresenterFactory extends BaseFactory {

    /**
     * Builds new collaborators on every call; nothing is kept between questions.
     */
    public static QuestionViewModel createController(QuestionModel question, Context context) {
        SurveyRepository surveyRepository = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class);
        QuestionModule questionModule = new QuestionModule();
        ChoiceAnswerConverter answerConverter = new ChoiceAnswerConverter(questionModule, answerRepository);
        PlainAnswerSaver saveUseCase = new PlainAnswerSaver(questionModule, question.surveyId, question.questionId, answerRepository);
        AnswerValidationStep validationStep = new AnswerValidationStep(questionModule, question.surveyId, answerRepository, surveyRepository, new ScriptValidator(context));

        return new QuestionViewModel(question, answerConverter, saveUseCase, validationStep, context);
    }
}
