/*
 * Binds the view type 0 rows of a choice question. Each row shows an option's text and a check box
 * whose state comes from the selection listener, and a tap on the row reports a toggle of that
 * position. The AnswerStore passed in serves as that listener.
 */
package survey.question;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.CheckedLinearLayout;

import answer.AnswerStore;
import survey.model.OptionModel;
import survey.model.QuestionModel;

public class ChoiceQuestionAdapter extends BaseQuestionAdapter {

    public ChoiceQuestionAdapter(QuestionModel question, AnswerStore presenter) {
        super(question, presenter);
    }

    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 0;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new CheckViewHolder(
                inflater.inflate(
                        R.layout.fragment_question_new_default_item,
                        parent,
                        false
                )
        );
    }

    @Override
    public void bindViewHolder(final int position, RecyclerView.ViewHolder holder) {
        // Holders of any other class are left unbound.
        if (holder instanceof CheckViewHolder) {
            final CheckViewHolder checkHolder = (CheckViewHolder) holder;
            final OptionModel option = getOption(position);

            // The icon depends on allowMultipleSelection. The checked state is read fresh on every
            // bind, so a rebind after a toggle reflects it.
            checkHolder.checkBox.setButtonDrawable(getCheckDrawableId());
            checkHolder.checkBox.setChecked(getListener().isSelected(position));
            checkHolder.label.setText(option.text);

            ((CheckedLinearLayout) holder.itemView).setOnCheckedChangeListener(null);
            // The row root is cast to CheckedLinearLayout, and its checked-change listener is
            // cleared just above. This click listener then reports the tap with the position
            // captured at this bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getListener().onItemToggled(position);
                }
            });
        }
    }

    public class CheckViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public AppCompatCheckBox checkBox;

        public CheckViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(android.R.id.text1);
            checkBox = itemView.findViewById(R.id.checkbox);
        }
    }
}
