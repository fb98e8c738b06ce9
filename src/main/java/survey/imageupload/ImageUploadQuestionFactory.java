/*
 * Builds an ImageUploadQuestion by taking the survey and answer repositories from the
 * application's service lookup and wiring a text converter, a media saver and a validation step
 * around one shared QuestionModule.
 */
package survey.imageupload;

import android.content.Context;

import app.di.QuestionModule;
import app.mvp.BaseFactory;

import app.survey.sync.AnswerValidationStep;
import app.survey.sync.MediaAnswerSaver;
import app.survey.sync.TextAnswerConverter;

import com.pelviria.domain.entities.survey.Answer;
import com.pelviria.domain.entities.survey.Question;
import com.pelviria.meseemsapp.PelviRiaApplication;

import repository.AnswerRepository;
import repository.SurveyRepository;

import survey.model.QuestionModel;

public class ImageUploadQuestionFactory extends BaseFactory {
    public static ImageUploadQuestion create(QuestionModel question, Context context) {
        SurveyRepository surveyRepository = PelviRiaApplication.getInstance().get(SurveyRepository.class);
        AnswerRepository answerRepository = PelviRiaApplication.getInstance().get(AnswerRepository.class);
        QuestionModule module = new QuestionModule();
        TextAnswerConverter converter = new TextAnswerConverter(module, answerRepository);
        // The media type is derived from the question's type code through QuestionType, so the
        // same factory serves image and video questions.
        MediaAnswerSaver saveUseCase = new MediaAnswerSaver(module, question.surveyId, question.questionId, answerRepository, Answer.getMediaType(Question.QuestionType.getType(question.type)));
        AnswerValidationStep validationStep = new AnswerValidationStep(module, question.surveyId, answerRepository, surveyRepository, null);
        return new ImageUploadQuestion(question, converter, saveUseCase, validationStep, context);
    }
}
