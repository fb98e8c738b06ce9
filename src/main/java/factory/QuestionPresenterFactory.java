package factory;

import android.content.Context;

import com.pelviria.domain.entities.survey.Question;

import answer.AnswerStore;
import app.question.QuestionPresenter;
import app.survey.matrix.MatrixAdapter;
import app.survey.question.QuestionPagerPresenter;
import app.survey.session.SurveySessionView;
import survey.imageupload.QuestionAdapter;
import survey.model.QuestionModel;

/**
 * Picks the page for a question by its type: informative text, photo or video upload, matrix, or
 * the option list (choice, image choice, text and open questions, and one matrix row shown as a
 * question).
 */
public class QuestionPresenterFactory {

    public static QuestionPresenter create(QuestionModel question, SurveySessionView sessionView, Context context) {
        Question.QuestionType type = Question.QuestionType.getType(question.type);
        if (type == Question.QuestionType.Informative) {
            return new QuestionPagerPresenter(question, sessionView, context);
        }
        if (type == Question.QuestionType.ImageUpload || type == Question.QuestionType.PhotoUpload || type == Question.QuestionType.VideoUpload) {
            return new QuestionAdapter(question, sessionView, context);
        }
        if ((type == Question.QuestionType.Matrix || type == Question.QuestionType.Ranking) && !question.row) {
            return new MatrixAdapter(question, sessionView, context);
        }
        return new AnswerStore(question, sessionView, context);
    }
}
