/*
 * Shared base for option row delegates. It maps adapter positions to options, picks the single- or
 * multiple-choice checkmark, and reaches the adapter's selection through a weak reference.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.OptionViewModel;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class MultipleChoiceBaseRowAdapterDelegate implements AdapterDelegate {

    protected DomainQuestionViewModel questionViewModel;
    private List<OptionViewModel> optionViewModels;
    /**
     * Held weakly, so a delegate does not keep the selector reachable on its own.
     */
    private WeakReference<MultipleChoiceAdapterSelector> selectorRef;

    public MultipleChoiceBaseRowAdapterDelegate(DomainQuestionViewModel questionViewModel, MultipleChoiceAdapterSelector selector) {
        this.questionViewModel = questionViewModel;

        this.optionViewModels = questionViewModel.options;
        selectorRef = new WeakReference<>(selector);
    }

    protected int getCheckmarkDrawableId() {
        return questionViewModel.allowMultipleSelection ? R.drawable.checkbox_multiple : R.drawable.checkbox_single;
    }

    /**
     * Position 1 is option index 0, matching the adapter's header offset.
     */
    protected OptionViewModel getViewModelForPosition(int position) {
        return this.optionViewModels.get(position - 1);
    }


    /**
     * If the selector has been collected, a do-nothing selector is returned so that binding and
     * clicks still work: toggles are ignored and every row reads as unchecked.
     */
    protected MultipleChoiceAdapterSelector getSelector() {
        if (selectorRef.get() != null) {
            return selectorRef.get();
        }
        return new MultipleChoiceAdapterSelector() {
            @Override
            public void toggleItemSelectionAtPosition(int adapterPosition) {

            }

            @Override
            public boolean isItemAtPositionSelected(int position) {
                return false;
            }
        };
    }
}
