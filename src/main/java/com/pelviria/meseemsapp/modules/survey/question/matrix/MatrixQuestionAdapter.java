/*
 * Lists a matrix question as a header, one item per row, and a footer. Row items are drawn by
 * MatrixQuestionAdapterDelegate, which calls back into this adapter when a row is tapped. The
 * adapter forwards that tap to the matrix presenter for navigation. The row selections of a loaded
 * answer are pushed into the delegate to refresh the rows.
 */
package com.pelviria.meseemsapp.modules.survey.question.matrix;

import android.content.Context;

import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.MatrixAnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

public class MatrixQuestionAdapter extends BaseQuestionAdapter implements MatrixNavigationView {
    private MatrixQuestionAdapterDelegate contentDelegate;

    public MatrixQuestionAdapter(DomainQuestionViewModel domainQuestionViewModel, SurveyNavigationView navigationView, Context context) {
        super(domainQuestionViewModel, navigationView, context);
        // The delegate is built after the base constructor returns, so it receives whatever
        // presenter getPresenter returns at that point, together with this adapter as its
        // navigation view.
        contentDelegate = new MatrixQuestionAdapterDelegate(domainQuestionViewModel, this, getPresenter());
        addDelegate(contentDelegate);
    }
    

    @Override
    protected BaseQuestionPresenter createPresenter(Context context) {
        return MatrixQuestionRouter.createPresenter(getDomainQuestionViewModel(), context);
    }

    @Override
    protected SaveAnswerInput createSaveAnswerInput() {
        return new SaveAnswerInput(getQuestionId(), getEvaluatedMediaIds(), getAnsweringTimeInSeconds(), 0);
    }

    @Override
    protected void onConfigureWithAnswer(AnswerViewModel answerViewModel) {
        // Answers of any other type are ignored and leave the rows as they are.
        if (answerViewModel instanceof MatrixAnswerViewModel) {
            MatrixAnswerViewModel matrixAnswerViewModel = (MatrixAnswerViewModel) answerViewModel;
            contentDelegate.setSelectedOptionsMap(matrixAnswerViewModel.getSelectedOptionsMap());
            // A full refresh rebinds every row, so each row shows its selected option text.
            notifyDataSetChanged();
        }
    }

    public int getItemViewType(final int position) {
        // header and footer
        if (position == 0 || position == getItemCount() - 1) {
            return super.getItemViewType(position);
        } else {
            return MatrixQuestionAdapterDelegate.VIEW_TYPE;
        }
    }

    public int getItemCount() {
        // For example, three rows give 5 items: position 0 is the header, positions 1 to 3 are the
        // rows and position 4 is the footer. With no rows there are only the header and the
        // footer.
        return getDomainQuestionViewModel().rows.size() + 2;
    }

    @Override
    public void showModalRowQuestion(long questionId, long rowId) {
        // The cast is guarded, so a tap does nothing when the presenter is not a
        // MatrixQuestionPresenter.
        if(getPresenter() instanceof MatrixQuestionPresenter) {
            ((MatrixQuestionPresenter) getPresenter()).navigateToRowQuestion(questionId, rowId);
        }
    }
}
