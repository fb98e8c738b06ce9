/*
 * Shows an open question as three rows: the base adapter's first and last rows, with a single
 * text-entry row from `OpenQuestionAdapterDelegate` between them. The adapter keeps that delegate
 * so the answer text can flow both ways. `onConfigureWithAnswer` puts a loaded answer's text into
 * it, and `createSaveAnswerInput` reads the current text back into the save request. Its presenter
 * comes from `OpenQuestionRouter`.
 */
package com.pelviria.meseemsapp.modules.survey.question.open;

import android.content.Context;

import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.OpenQuestionAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.OpenQuestionAnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionAdapter;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;

public class OpenQuestionAdapter extends BaseQuestionAdapter {
    /**
     * Kept as a field, besides being registered, because saving and restoring the answer go
     * through its getter and setter.
     */
    private OpenQuestionAdapterDelegate contentDelegate;

    public OpenQuestionAdapter(DomainQuestionViewModel questionViewModel, SurveyNavigationView surveyNavigationView, Context context) {
        super(questionViewModel, surveyNavigationView, context);

        this.contentDelegate = new OpenQuestionAdapterDelegate(questionViewModel);
        this.addDelegate(this.contentDelegate);
    }

    @Override
    protected BaseQuestionPresenter createPresenter(Context context) {
        // Hands the router this question's view model; the router builds the presenter with the
        // open-question load and save use cases.
        return OpenQuestionRouter.createPresenter(getDomainQuestionViewModel(), context);
    }

    @Override
    protected SaveAnswerInput createSaveAnswerInput() {
        // The saved text is whatever the delegate holds at call time: empty if nothing was typed
        // or restored, null if the restored answer held null.
        return new OpenQuestionAnswerInput(getQuestionId(),
                this.getEvaluatedMediaIds(),
                getAnsweringTimeInSeconds(),
                this.contentDelegate.getAnswerSuggestionText());
    }

    @Override
    protected void onConfigureWithAnswer(AnswerViewModel answerViewModel) {
        // A loaded answer of any other type fails this cast with a `ClassCastException`.
        OpenQuestionAnswerViewModel currentAnswer = (OpenQuestionAnswerViewModel) answerViewModel;
        this.contentDelegate.setAnswerSuggestionText(currentAnswer.getAnswerSuggestionString());
    }

    @Override
    public int getItemViewType(int position) {
        // With the fixed count of 3, positions 0 and 2 take the base adapter's types and position
        // 1 maps to view type 0.
        if (position == 0 || position == getItemCount() - 1) {
            return super.getItemViewType(position);
        }
        return OpenQuestionAdapterDelegate.VIEW_TYPE;
    }

    @Override
    public int getItemCount() {
        // Fixed size; changing it moves the last base row, because the check above compares
        // against `getItemCount() - 1`.
        return 3;
    }
}
