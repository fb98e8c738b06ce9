/*
 * Answer controller for informative questions that adds nothing to AnswerController;
 * QuestionPresenterFactory supplies its converter, saver and validation step.
 */
package app.survey.question;

import android.content.Context;

import app.question.AnswerController;

import app.survey.sync.AnswerConverter;
import app.survey.sync.AnswerSaveUseCase;
import app.survey.sync.AnswerValidationStep;

import survey.model.QuestionModel;

public class QuestionViewModel extends AnswerController {

    public QuestionViewModel(QuestionModel question, AnswerConverter converter, AnswerSaveUseCase saveUseCase, AnswerValidationStep validationStep, Context context) {
        super(question, converter, saveUseCase, validationStep, context);
    }


}
