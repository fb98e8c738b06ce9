/*
 * Presents an informative question as two pages: one InformativeQuestionAdapter item and a footer.
 * The adapter is registered at construction, and its loaded header media id is added to the
 * selected ids when the answer is built.
 */
package app.survey.question;

import android.content.Context;

import app.question.AnswerController;
import app.question.QuestionPresenter;

import app.survey.session.SurveySessionView;

import java.util.Set;

import survey.model.QuestionModel;

import survey2.BaseAnswer;
import survey2.PlainResponse;
import survey2.ResponseBase;

public class QuestionPagerPresenter extends QuestionPresenter {

    private final QuestionModel question;
    private final InformativeQuestionAdapter questionAdapter;

    public QuestionPagerPresenter(QuestionModel question, SurveySessionView sessionView, Context context) {
        super(question, sessionView, context);

        this.question = question;
        this.questionAdapter = new InformativeQuestionAdapter(this.question);

        addAdapter(this.questionAdapter);
    }

    @Override
    public AnswerController createController(Context context) {
        return QuestionPresenterFactory.createController(getQuestion(), context);
    }

    @Override
    public ResponseBase createAnswerModel() {
        Set<Long> selectedIds = getSelectedIds();
        // Adds the header media id once the header image has loaded; until then it is 0 and left
        // out.
        if (this.questionAdapter.getHeaderMediaId() != 0) {
            selectedIds.add(this.questionAdapter.getHeaderMediaId());
        }
        // Example: with no selections and a loaded media id of 42, the response carries the set
        // {42} along with the question id and default limit.
        return new PlainResponse(getQuestionId(), selectedIds, getDefaultLimit());
    }

    @Override
    public void bindData(BaseAnswer answer) {

    }

    @Override
    public int getItemCount() {
        // Fixed count: position 0 is the informative item and position 1 is the footer.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last page shows the footer with the button label.
        if (position == getItemCount() - 1) {
            // Sets the footer label as a side effect of the type lookup, so the label is refreshed
            // each time the footer's type is requested.
            super.setFooterText(question.buttonLabel);
            return super.getItemViewType(position);
        }

        // Type 0 routes position 0 to InformativeQuestionAdapter through its isForViewType.
        return 0;
    }
}
