/*
 * Binds a multiple-choice row that pairs a checkbox with a free-text suggestion field and a
 * remaining-words counter. Tapping the row only toggles the base class's selector. The field and
 * counter are shown or hidden from that selection each time the row is bound. Typed text is kept
 * in one delegate-wide string, which `getAnswerSuggestionText` exposes. A text watcher, replaced
 * on every bind, refreshes the counter by subtracting the typed word count from the option's
 * limit, which is stored in the counter view's tag. It shows a Snackbar whenever the count goes
 * below zero.
 */
package com.pelviria.meseemsapp.modules.survey.question.multiplechoice.delegates;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.usecases.survey.question.viewmodels.OptionViewModel;
import com.pelviria.meseemsapp.modules.survey.question.multiplechoice.MultipleChoiceAdapter;
import com.pelviria.meseemsapp.modules.ui.CheckedLinearLayout;

public class MultipleChoiceSuggestionRowAdapterDelegate extends MultipleChoiceBaseRowAdapterDelegate {
    /**
     * Row view type this delegate claims in `isDelegateForViewType`; the parent adapter must
     * report 1 for suggestion rows.
     */
    public static final int VIEW_TYPE = 1;
    /**
     * A single string for the whole delegate, not one per row: every suggestion row it binds shows
     * this text, and every edit in any of them overwrites it. It starts empty; the setter may make
     * it null.
     */
    String answerSuggestionText;

    public MultipleChoiceSuggestionRowAdapterDelegate(DomainQuestionViewModel questionViewModel, MultipleChoiceAdapter parentAdapter) {
        super(questionViewModel, parentAdapter);
        this.answerSuggestionText = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new AnswerSuggestionViewHolder(inflater.inflate(R.layout.fragment_question_default_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof AnswerSuggestionViewHolder) {
            final AnswerSuggestionViewHolder answerSuggestionHolder = (AnswerSuggestionViewHolder) holder;
            OptionViewModel optionViewModel = getViewModelForPosition(position);

            // Holders are recycled, so the checkmark drawable and checked state are set again on
            // every bind from the selector rather than kept in the view.
            answerSuggestionHolder.checkBox.setButtonDrawable(this.getCheckmarkDrawableId());
            answerSuggestionHolder.checkBox.setChecked(this.getSelector().isItemAtPositionSelected(position));
            answerSuggestionHolder.title.setText(optionViewModel.optionText);
            ((CheckedLinearLayout) answerSuggestionHolder.itemView).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // Only the selection changes here; the field's visibility below is decided at
                    // bind time, so it follows the new state once this row is bound again.
                    MultipleChoiceSuggestionRowAdapterDelegate.this.getSelector().toggleItemSelectionAtPosition(position);
                }
            });

            if (this.getSelector().isItemAtPositionSelected(position)) {
                answerSuggestionHolder.editText.setVisibility(View.VISIBLE);
                answerSuggestionHolder.maxWords.setVisibility(View.VISIBLE);
            } else {
                answerSuggestionHolder.editText.setVisibility(View.GONE);
                answerSuggestionHolder.maxWords.setVisibility(View.GONE);
            }
            // The watcher is built per bind and reads the limit from this tag, so the tag must be
            // set before any text is put into the field.
            answerSuggestionHolder.maxWords.setTag(optionViewModel.maxWordsInAnswer);
            // A recycled holder still carries the watcher from its previous bind; removing it
            // first keeps exactly one watcher on the field.
            if (answerSuggestionHolder.textWatcher != null) {
                answerSuggestionHolder.editText.removeTextChangedListener(answerSuggestionHolder.textWatcher);
            }
            answerSuggestionHolder.textWatcher = getTextWatcher(answerSuggestionHolder.maxWords);
            answerSuggestionHolder.editText.addTextChangedListener(answerSuggestionHolder.textWatcher);

            int remainingMaxWordsInAnswer = optionViewModel.maxWordsInAnswer;
            // When the stored text is null, the field keeps whatever it held and the counter shows
            // the option's full limit.
            if (this.answerSuggestionText != null && answerSuggestionHolder.editText != null) {
                // The new watcher is already attached, so this call fires it: it writes the same
                // text back into the field and may show the over-limit Snackbar. The counter text
                // it sets is then replaced on the next step.
                answerSuggestionHolder.editText.setText(this.answerSuggestionText);
                // Words are counted as runs of non-space characters. For example, maxWordsInAnswer
                // 10 with "eu gosto" gives 10 - 2 = 8.
                remainingMaxWordsInAnswer = optionViewModel.maxWordsInAnswer - StringUtils.countWords(this.answerSuggestionText);
            }
            // The `remaning_words` string resource serves as a format with a single integer
            // placeholder.
            answerSuggestionHolder.maxWords.setText(String.format(answerSuggestionHolder.itemView.getContext().getString(R.string.remaning_words), remainingMaxWordsInAnswer));
        }
    }

    public String getAnswerSuggestionText() {
        return this.answerSuggestionText;
    }

    public void setAnswerSuggestionText(String answerSuggestionText) {
        this.answerSuggestionText = answerSuggestionText;
    }

    /**
     * `othersMaxWords` is the counter view of the holder being bound; the watcher captures it, so
     * a watcher left on a recycled field would write to the wrong counter.
     */
    private TextWatcher getTextWatcher(final TextView othersMaxWords) {
        return new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Every edit is stored at once, so the getter always returns the latest text
                // without reading any view.
                MultipleChoiceSuggestionRowAdapterDelegate.this.answerSuggestionText = s.toString();

                // Counts against the option's maxWordsInAnswer, kept in the counter view's tag.
                int remainingWords = (Integer) othersMaxWords.getTag() - StringUtils.countWords(s.toString());
                // For example, a tag of 5 and the text "a b c d e f" gives 5 - 6 = -1. This line
                // uses a fixed format, not the resource used at bind.
                othersMaxWords.setText(String.format("Palavras restantes: %d", remainingWords));
                // `Snackbar.make` needs the view to find a parent; checking attachment skips the
                // message for a counter that is not on screen. While over the limit, the message
                // is shown again on every edit.
                if (remainingWords < 0 && ViewCompat.isAttachedToWindow(othersMaxWords)) {
                    Snackbar.make(othersMaxWords, "Limite de palavras excedido!", Snackbar.LENGTH_LONG).show();
                }
            }
        };
    }

    /**
     * Caches the row's views by id. `textWatcher` records the listener currently on `editText` so
     * the next bind can remove it.
     */
    private class AnswerSuggestionViewHolder
            extends RecyclerView.ViewHolder {
        EditText editText;
        AppCompatCheckBox checkBox;
        TextView title;
        TextView maxWords;
        TextWatcher textWatcher;

        public AnswerSuggestionViewHolder(View itemView) {
            super(itemView);
            this.editText = (EditText) itemView.findViewById(android.R.id.edit);
            this.checkBox = (AppCompatCheckBox) itemView.findViewById(R.id.checkbox);
            this.title = (TextView) itemView.findViewById(android.R.id.text1);
            this.maxWords = (TextView) itemView.findViewById(android.R.id.text2);
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }
}
