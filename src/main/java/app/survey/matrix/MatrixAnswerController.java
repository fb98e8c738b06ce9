/*
 * An AnswerController for matrix questions that adds setRange, through which a tapped row is shown
 * as progress on the controller's view.
 */
package app.survey.matrix;

import android.content.Context;

import app.question.AnswerController;
import app.survey.sync.AnswerConverter;
import app.survey.sync.AnswerSaveUseCase;
import app.survey.sync.AnswerValidationStep;

import survey.model.QuestionModel;

public class MatrixAnswerController extends AnswerController {


    public MatrixAnswerController(QuestionModel question,
                                  AnswerConverter converter,
                                  AnswerSaveUseCase saver,
                                  AnswerValidationStep validationStep,
                                  Context context) {
        super(question, converter, saver, validationStep, context);
    }

    /**
     * Called from MatrixAdapter.onProgress when a row card is tapped.
     */
    public void setRange(long questionId, long rowId) {
        // questionId and rowId are forwarded unchanged to the view's updateProgress.
        getView().updateProgress(questionId, rowId);
    }

}
