/*
 * Binds the view type 1 rows of a question that takes free text. Each row has the option's check
 * box, and the text field and word counter show only while that position is selected. The typed
 * text lives in one answerText field shared by every row of the adapter. A watcher updates it on
 * each edit, refreshes the remaining-word count and warns while that count is below zero. Bind
 * writes answerText back into the field, which runs the watcher as well.
 */
package survey.question;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.meseemsapp.modules.ui.CheckedLinearLayout;

import answer.AnswerStore;
import survey.model.OptionModel;
import survey.model.QuestionModel;

import androidx.core.view.ViewCompat;

public class TextQuestionAdapter extends BaseQuestionAdapter {

    /**
     * One answer for the whole adapter: every bound row shows and edits the same string.
     * setAnswerText can set it to null.
     */
    public String answerText = "";

    public TextQuestionAdapter(QuestionModel question, AnswerStore presenter) {
        super(question, presenter);
    }

    @Override
    public boolean isForViewType(int viewType) {
        return viewType == 1;
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        return new EditTextViewHolder(
                inflater.inflate(
                        R.layout.fragment_question_default_item,
                        parent,
                        false
                )
        );
    }

    @Override
    public void bindViewHolder(final int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof EditTextViewHolder) {
            final EditTextViewHolder editHolder = (EditTextViewHolder) holder;
            final OptionModel option = getOption(position);

            editHolder.checkBox.setButtonDrawable(getCheckDrawableId());
            editHolder.checkBox.setChecked(getListener().isSelected(position));
            editHolder.label.setText(option.text);

            ((CheckedLinearLayout) editHolder.itemView)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getListener().onItemToggled(position);
                        }
                    });

            // Visibility is set both ways on every bind, because a recycled holder may still carry
            // the state of an earlier position.
            if (getListener().isSelected(position)) {
                editHolder.editText.setVisibility(View.VISIBLE);
                editHolder.counter.setVisibility(View.VISIBLE);
            } else {
                editHolder.editText.setVisibility(View.GONE);
                editHolder.counter.setVisibility(View.GONE);
            }

            // The watcher of an earlier bind of this holder goes first, so each edit runs one.
            editHolder.editText.removeTextChangedListener(editHolder.watcher);
            // The watcher gets this holder's counter, so an edit updates the row being edited.
            editHolder.watcher = this.createWordCountWatcher(editHolder.counter);
            editHolder.editText.addTextChangedListener(editHolder.watcher);

            // Starts at the option's full limit and stays there when answerText is null. For
            // example, a limit of 10 with "one two three" shows 7.
            int remainingWords = option.maxWordsInAnswer;

            if (answerText != null && editHolder.editText != null) {
                // The new watcher is already attached, so this setText runs afterTextChanged. That
                // call rewrites answerText with the same text, sets the counter and can show the
                // over-limit snackbar during bind.
                editHolder.editText.setText(answerText);
                // Words are counted as runs of non-space characters. "a b" gives 2, "" gives 0,
                // "a  b" gives 2, and leading or trailing spaces are ignored. With a limit of 50,
                // empty text shows 50.
                remainingWords = option.maxWordsInAnswer - StringUtils.countWords(answerText);
            }

            // Runs after setText, so this resource-based text, which uses the option's limit,
            // replaces the text the watcher just wrote.
            editHolder.counter.setText(
                    String.format(
                            editHolder.itemView.getContext().getString(R.string.remaning_words),
                            remainingWords
                    )
            );

        }

    }

    /**
     * Returns the text from the latest edit or setAnswerText call, which may be null.
     */
    public String getAnswerText() {
        return answerText;
    }

    public final TextWatcher createWordCountWatcher(final TextView counter) {
        return new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable editable) {
                answerText = editable.toString();
                // This uses the question's maxWordsInAnswer with the same count as bind. For
                // example, 3 words with a limit of 2 gives -1.
                int remaining = question.maxWordsInAnswer - StringUtils.countWords(answerText);
                // Uses a fixed format string rather than the resource that bind uses.
                counter.setText(String.format("Palavras restantes: %d", remaining));

                // Shown again on each edit that leaves the count below zero, provided the ViewCompat.isAttachedToWindow
                // check on the counter passes.
                if (remaining < 0 && ViewCompat.isAttachedToWindow(counter)) {
                    Snackbar.make(counter,
                            "Limite de palavras excedido!", Snackbar.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Only stores the value; visible rows show it when they are next bound.
     */
    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    /**
     * Inner class. Each holder keeps the watcher currently attached to its EditText, so the next
     * bind can remove exactly that one; the field is null until the first bind.
     */
    public class EditTextViewHolder extends RecyclerView.ViewHolder {

        public TextView label;
        public TextView counter;
        public EditText editText;
        public AppCompatCheckBox checkBox;
        public TextWatcher watcher;

        public EditTextViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(android.R.id.edit);
            checkBox = itemView.findViewById(R.id.checkbox);
            label = itemView.findViewById(android.R.id.text1);
            counter = itemView.findViewById(android.R.id.text2);
        }
    }
}
