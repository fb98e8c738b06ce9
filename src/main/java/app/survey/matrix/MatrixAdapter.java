/*
 * Presents a matrix question as a list whose first and last positions are left to the base
 * presenter and whose middle positions, one per question row, go to a MatrixGroupAdapter built in
 * the constructor. Saved map answers feed per-row titles into that adapter, and a tap on a row
 * card comes back through onProgress and is passed on to the controller when it is a
 * MatrixAnswerController.
 */
package app.survey.matrix;

import android.content.Context;

import app.question.AnswerController;
import app.question.QuestionPresenter;
import app.survey.session.SurveySessionView;

import survey.model.QuestionModel;

import survey2.BaseAnswer;
import survey2.MapAnswer;
import survey2.ResponseBase;

public class MatrixAdapter extends QuestionPresenter implements MatrixGroupListener {

    public final MatrixGroupAdapter groupAdapter;

    public MatrixAdapter(QuestionModel input,
                         SurveySessionView view,
                         Context context){
        super(input, view, context);
        groupAdapter = new MatrixGroupAdapter(input, this, getController());
        addAdapter(groupAdapter);
    }

    @Override
    public AnswerController createController(Context context) {
        return MatrixControllerFactory.create(getQuestion(), context);
    }

    @Override
    public void bindData(BaseAnswer answer) {
        if (answer instanceof MapAnswer) {
            MapAnswer mapAnswer = (MapAnswer) answer;
            // Only a MapAnswer carries row titles; any other answer type leaves the cards
            // unchanged. notifyDataSetChanged then rebinds every card so the new titles appear.
            groupAdapter.setTitles(mapAnswer.getTextByOptionId());
            notifyDataSetChanged();
        }
    }

    @Override
    public ResponseBase createAnswerModel() {
        return new ResponseBase(getQuestionId(), getSelectedIds(), getDefaultLimit(), 0);
    }

    @Override
    public int getItemCount() {
        // Each row takes one position, plus one before and one after; with three rows the count is
        // 5, positions 0 and 4 being the ends.
        return getQuestion().rows.size() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Middle positions get view type 0, which MatrixGroupAdapter.isForViewType claims; the two
        // ends keep whatever type the base presenter gives.
        if (position == 0 || position == getItemCount() - 1) return super.getItemViewType(position);
        return 0;
    }

    @Override
    public void onProgress(long questionId, long rowId) {
        // Any other controller type ignores the tap.
        if (getController() instanceof MatrixAnswerController) {
            ((MatrixAnswerController) getController()).setRange(questionId, rowId);
        }
    }
}
