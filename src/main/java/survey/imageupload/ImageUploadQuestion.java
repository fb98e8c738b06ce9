/*
 * Answer controller for upload questions; it adds nothing of its own and passes the question,
 * converter, save step, validation step and context to AnswerController.
 */
package survey.imageupload;

import android.content.Context;

import app.question.AnswerController;

import app.survey.sync.AnswerConverter;
import app.survey.sync.AnswerSaveUseCase;
import app.survey.sync.AnswerValidationStep;

import survey.model.QuestionModel;

public class ImageUploadQuestion extends AnswerController {
    public ImageUploadQuestion(QuestionModel question, AnswerConverter converter, AnswerSaveUseCase saveUseCase, AnswerValidationStep validationStep, Context context) {
        super(question, converter, saveUseCase, validationStep, context);
    }
}
