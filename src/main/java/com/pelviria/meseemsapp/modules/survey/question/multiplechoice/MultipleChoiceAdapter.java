/*
 * Binds one multiple-choice question to a list whose position 0 is a header, positions 1 to n are
 * the question's options and position n+1 is a footer. The view type of each option row is chosen
 * from the option's flags, and the row is handed to one of three row delegates, which read and
 * toggle selection through this adapter as their selector. createSaveAnswerInput turns the
 * selection state held by the parent class into a save input, and onConfigureWithAnswer maps a
 * saved answer back to positions.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.pelviria.domain.usecases.survey.answer.viewmodels.AnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.MultipleChoiceAnswerViewModel;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveAnswerInput;
import com.pelviria.domain.usecases.survey.answer.viewmodels.SaveMultipleChoiceAnswerInput;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.OptionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.base.BaseQuestionPresenter;
import com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates.MultipleChoiceAdapterSelector;
import com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates.MultipleChoiceMediaRowAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates.MultipleChoiceRowAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates.MultipleChoiceSuggestionRowAdapterDelegate;
import com.pelviria.meseemsapp.modules.survey.surveysession.SurveyNavigationView;
import com.pelviria.meseemsapp.modules.ui.CheckedLinearLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MultipleChoiceAdapter extends LimitedAndExclusivePositionAdapter implements View.OnTouchListener, MultipleChoiceAdapterSelector {

    public final static String TAG = "MULTIPLE_CHOICE_QUESTION_ADAPTER";

    private List<OptionViewModel> optionViewModels;
    private MultipleChoiceRowAdapterDelegate rowDelegate;
    private MultipleChoiceMediaRowAdapterDelegate mediaRowDelegate;
    /**
     * Also holds the free text typed for a suggestion; it is read when saving and written when
     * restoring.
     */
    private MultipleChoiceSuggestionRowAdapterDelegate suggestionDelegate;

    public MultipleChoiceAdapter(DomainQuestionViewModel domainQuestionViewModel, SurveyNavigationView surveyNavigationView, Context ctxt) {
        super(domainQuestionViewModel, surveyNavigationView, ctxt);

        optionViewModels = domainQuestionViewModel.options;

        // Each delegate receives the same question view model and this adapter as its selector.
        rowDelegate = new MultipleChoiceRowAdapterDelegate(domainQuestionViewModel, this);
        mediaRowDelegate = new MultipleChoiceMediaRowAdapterDelegate(domainQuestionViewModel, this);
        suggestionDelegate = new MultipleChoiceSuggestionRowAdapterDelegate(domainQuestionViewModel, this);
        addDelegate(rowDelegate);
        addDelegate(mediaRowDelegate);
        addDelegate(suggestionDelegate);
    }

    /**
     * Builds the presenter through the router, which creates the use cases.
     */
    @Override protected BaseQuestionPresenter createPresenter(Context context) {
        return MultipleChoiceRouter.createPresenter(getDomainQuestionViewModel(), context);
    }

    @Override
    protected SaveAnswerInput createSaveAnswerInput() {
        // Suggestion rows add no option id; they only set answerSuggestionSelected. With positions
        // {1, 3}, where option index 2 is a suggestion, this gives the id of option 0 and the flag
        // true.
        Set<Long> selectedOptionIds = new HashSet<>();
        boolean answerSuggestionSelected = false;
        for (int position : getSelectedPositions()) {
            OptionViewModel optionViewModel = this.getViewModelForPosition(position);
            if (optionViewModel.isSuggestion) {
                answerSuggestionSelected = true;
                continue;
            }
            selectedOptionIds.add(optionViewModel.optionId);
        }
        return new SaveMultipleChoiceAnswerInput(getDomainQuestionViewModel().questionId, getEvaluatedMediaIds(), 0, 0, selectedOptionIds, answerSuggestionSelected, suggestionDelegate.getAnswerSuggestionText());
    }

    @Override protected void onConfigureWithAnswer(AnswerViewModel savedAnswer) {
        // Answers of any other type are ignored, and the current selection stays as it is.
        if (savedAnswer instanceof MultipleChoiceAnswerViewModel) {
            MultipleChoiceAnswerViewModel multipleChoiceAnswerViewModel = (MultipleChoiceAnswerViewModel)savedAnswer;
            this.restoreSelectedAlternatives(multipleChoiceAnswerViewModel);
            this.restoreAnswerSuggestion(multipleChoiceAnswerViewModel);
        }
    }

    private void restoreSelectedAlternatives(MultipleChoiceAnswerViewModel savedAnswer) {
        Set<Integer> selectedAlternativesIndices = new HashSet<>();
        // Walks the options by index and stores index + 1 to match the adapter position; a
        // suggestion option is selected from the saved flag rather than from its id.
        for (int i=0; i<optionViewModels.size(); i++) {
            OptionViewModel optionViewModel = optionViewModels.get(i);
            if (optionViewModel.isSuggestion && savedAnswer.isAnswerSuggestionSelected()) {
                selectedAlternativesIndices.add(i + 1);
            } else if (savedAnswer.getSelectedOptionIds().contains(optionViewModel.optionId)) {
                selectedAlternativesIndices.add(i + 1);
            }
        }
        this.setSelectedPositions(selectedAlternativesIndices);
    }

    private void restoreAnswerSuggestion(MultipleChoiceAnswerViewModel savedAnswer) {
        suggestionDelegate.setAnswerSuggestionText(savedAnswer.getAnswerSuggestionString());
    }

    /**
     * Valid only for option positions 1 to n; position 0 or n+1 falls outside the options list.
     */
    public OptionViewModel getViewModelForPosition(int position) {
        return this.optionViewModels.get(position - 1);
    }

    @Override
    public int getItemCount() {
        // With 3 options this returns 5: the header at 0, options at 1 to 3 and the footer at 4.
        return this.optionViewModels.size() + 2; //Options + header + footer
    }

    @Override
    public boolean onTouch(final View v, MotionEvent event) {
        // Posting delays the change until the current touch event has been handled. Returning
        // false leaves the touch unconsumed, so normal click handling still runs. The view must be
        // a CheckedLinearLayout or the cast fails.
        v.post(new Runnable() {
            @Override
            public void run() {
                ((CheckedLinearLayout) v).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            }
        });

        return false;
    }

    @Override
    public int getItemViewType(int position) {
        // Header and footer keep the parent's view type. Option rows are tested for suggestion
        // first, so a suggestion with media still gets type 1; other options with media get the
        // media type, and the rest get the plain row type.
        if (position == 0 || position == getItemCount() - 1) {
            //Header / Footer
            return super.getItemViewType(position);
        } else if (getViewModelForPosition(position).isSuggestion) {
            return 1;
        } else if (getViewModelForPosition(position).hasMedia) {
            return MultipleChoiceMediaRowAdapterDelegate.VIEW_TYPE;
        } else {
            return MultipleChoiceRowAdapterDelegate.VIEW_TYPE;
        }
    }
}
