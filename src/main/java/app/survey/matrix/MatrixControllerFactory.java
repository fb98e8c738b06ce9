/*
 * Builds a MatrixAnswerController for one question: both repositories are fetched from the
 * application's service locator, and a converter, a read-only saver and a validation step are
 * assembled around them, all sharing one new QuestionModule.
 */
package app.survey.matrix;

import android.content.Context;

import app.di.QuestionModule;
import app.mvp.BaseFactory;
import app.question.ScriptValidator;
import app.survey.sync.AnswerValidationStep;
import app.survey.sync.MatrixAnswerConverter;
import app.survey.sync.ReadOnlyAnswerSaver;

import com.pelviria.meseemsapp.PelviRiaApplication;

import repository.AnswerRepository;
import repository.SurveyRepository;

import survey.model.QuestionModel;

public class MatrixControllerFactory extends BaseFactory {
    /**
     * Called by MatrixAdapter.createController; each call builds a new QuestionModule and new
     * collaborators.
     */
    public static MatrixAnswerController create(QuestionModel question, Context context) {
        SurveyRepository surveyRepository = PelviRiaApplication.getServiceLocator().get(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getServiceLocator().get(AnswerRepository.class);
        QuestionModule schedulers = new QuestionModule();
        MatrixAnswerConverter converter =
                new MatrixAnswerConverter(schedulers, answerRepository, surveyRepository);
        // The saver is bound to this question's survey and question ids and the validation step to
        // its survey id; the context goes only to ScriptValidator and the controller.
        ReadOnlyAnswerSaver saver = new ReadOnlyAnswerSaver(schedulers, question.surveyId, question.questionId, answerRepository);
        AnswerValidationStep validation = new AnswerValidationStep(schedulers, question.surveyId, answerRepository, surveyRepository, new ScriptValidator(context));
        return new MatrixAnswerController(question,
                converter,
                saver,
                validation,
                context);
    }
}
