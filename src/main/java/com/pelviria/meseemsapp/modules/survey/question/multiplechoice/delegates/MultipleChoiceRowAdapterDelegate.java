/*
 * Creates and binds plain option rows of text and a checkbox, used for options that are neither
 * suggestions nor have media. Binding reads the checked state and the checkmark style through the
 * base class. A tap on the row toggles the bound position in the adapter, which then refreshes the
 * affected rows, and they are bound here again.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.OptionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.multiplechoice.MultipleChoiceAdapter;
import com.pelviria.meseemsapp.modules.ui.CheckedLinearLayout;

public class MultipleChoiceRowAdapterDelegate extends MultipleChoiceBaseRowAdapterDelegate {

    /**
     * Zero is what MultipleChoiceAdapter returns for options with neither the suggestion nor the
     * media flag.
     */
    public final static int VIEW_TYPE = 0;

    private class AlternativeViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public AppCompatCheckBox checkBox;

        public AlternativeViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(android.R.id.text1);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }

    public MultipleChoiceRowAdapterDelegate(DomainQuestionViewModel domainQuestionViewModel, MultipleChoiceAdapter adapter) {
        super(domainQuestionViewModel, adapter);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Inflated with attachToRoot set to false because the RecyclerView attaches the view
        // itself.
        View view = inflater.inflate(R.layout.fragment_question_new_default_item, parent, false);
        return new AlternativeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final int position, RecyclerView.ViewHolder holder) {
        // Skips holders that other delegates created.
        if (!(holder instanceof AlternativeViewHolder)) {
            return;
        }

        AlternativeViewHolder viewHolder = (AlternativeViewHolder) holder;
        OptionViewModel model = getViewModelForPosition(position);

        // The checkbox icon follows the question's multiple-selection setting, and its checked
        // state is read from the selector on every bind.
        viewHolder.checkBox.setButtonDrawable(getCheckmarkDrawableId());
        viewHolder.checkBox.setChecked(getSelector().isItemAtPositionSelected(position));
        viewHolder.title.setText(model.optionText);
        ((CheckedLinearLayout)viewHolder.itemView).setOnCheckedChangeListener(null);
        // The whole row takes the click, not just the checkbox. The listener is replaced on every
        // bind, so a recycled view toggles the position it now shows.
        holder.itemView.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSelector().toggleItemSelectionAtPosition(position);
            }
        });
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }
}
