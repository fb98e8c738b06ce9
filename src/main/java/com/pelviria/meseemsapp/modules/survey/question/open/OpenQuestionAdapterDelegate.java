/*
 * Binds the single answer row of an open question. This is either a plain text field or a masked
 * one, chosen from the question's masking flag. Both paths show the stored text, attach a fresh
 * watcher, set the keyboard input type, and compute remaining words from the question's limit. The
 * masked path also installs a filter built from the question's input mask. The watcher writes
 * every edit back into the delegate's one string, which the owning adapter reads through the
 * package-private getter when saving. It also refreshes the counter and shows a Snackbar once the
 * limit is exceeded.
 */
package com.pelviria.meseemsapp.modules.survey.question.open;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.pelviria.R;
import com.pelviria.domain.usecases.survey.question.viewmodels.DomainQuestionViewModel;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.library.utils.KeyboardUtils;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;
import com.pelviria.ui.widget.EditText;
import com.pelviria.ui.widget.MaskedEditText;
import com.pelviria.ui.widget.maskededittextfilter.MaskedEditTextAnswerSuggestionFilter;

import java.util.Locale;

public class OpenQuestionAdapterDelegate implements AdapterDelegate {
    /**
     * Must match the type `OpenQuestionAdapter.getItemViewType` returns for its middle row.
     */
    public static final int VIEW_TYPE = 0;
    /**
     * Starts empty; the adapter's setter may replace it with a loaded answer, including null.
     */
    private String answerSuggestionText;
    private DomainQuestionViewModel questionViewModel;

    OpenQuestionAdapterDelegate(DomainQuestionViewModel questionViewModel) {
        this.questionViewModel = questionViewModel;
        this.answerSuggestionText = "";
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return new OpenQuestionViewHolder(inflater.inflate(R.layout.question_item_openquestion, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof OpenQuestionViewHolder) {
            final OpenQuestionViewHolder openQuestionViewHolder = (OpenQuestionViewHolder) holder;
            // The flag comes from one view model for the whole question, so each bind of this
            // delegate takes the same branch.
            if(questionViewModel.enableAnswerSuggestionMasking) {
                this.onBindMaskedViewHolder(openQuestionViewHolder);
            }else{
                this.OnBindViewHolder(openQuestionViewHolder);
            }
        }
    }

    private void onBindMaskedViewHolder(final OpenQuestionViewHolder openQuestionViewHolder) {
        openQuestionViewHolder.maskedEditText.setVisibility(View.VISIBLE);
        // A recycled holder's earlier watcher is still attached at this point, so this call fires
        // it before the swap below.
        openQuestionViewHolder.maskedEditText.setText(this.answerSuggestionText);
        openQuestionViewHolder.maskedEditText.removeTextChangedListener(openQuestionViewHolder.textWatcher);
        openQuestionViewHolder.textWatcher = getTextWatcher(openQuestionViewHolder.wordCountTextView);
        openQuestionViewHolder.maskedEditText.addTextChangedListener(openQuestionViewHolder.textWatcher);
        // The field's input type is taken from the question's keyboard type through
        // `KeyboardUtils`.
        openQuestionViewHolder.maskedEditText.setRawInputType(KeyboardUtils.getInputType(questionViewModel.keyboardType));
        openQuestionViewHolder.maskedEditText.setFilter(new MaskedEditTextAnswerSuggestionFilter(questionViewModel.inputMask));

        // For example, with a limit of 10 and stored text for which `countNumberOfWords` returns
        // 3, the counter shows 7.
        int numberOfWordsRestantes = questionViewModel.maxWordsInAnswer;
        if (this.answerSuggestionText != null && openQuestionViewHolder.maskedEditText != null) {
            // Setting the text again fires the newly attached watcher; its counter text is then
            // replaced by the resource-formatted text below.
            openQuestionViewHolder.maskedEditText.setText(this.answerSuggestionText);
            numberOfWordsRestantes = questionViewModel.maxWordsInAnswer - StringUtils.countNumberOfWords(this.answerSuggestionText);
        }
        openQuestionViewHolder.wordCountTextView.setText(String.format(openQuestionViewHolder.itemView.getContext().getString(R.string.remaning_words), numberOfWordsRestantes));
    }

    /**
     * Mirrors the masked path on the plain `EditText`, with no input filter; only this field is
     * made visible.
     */
    private void OnBindViewHolder(final OpenQuestionViewHolder openQuestionViewHolder) {
        openQuestionViewHolder.editText.setVisibility(View.VISIBLE);
        openQuestionViewHolder.editText.setText(this.answerSuggestionText);
        openQuestionViewHolder.editText.removeTextChangedListener(openQuestionViewHolder.textWatcher);
        openQuestionViewHolder.textWatcher = getTextWatcher(openQuestionViewHolder.wordCountTextView);
        openQuestionViewHolder.editText.addTextChangedListener(openQuestionViewHolder.textWatcher);
        openQuestionViewHolder.editText.setRawInputType(KeyboardUtils.getInputType(questionViewModel.keyboardType));

        int numberOfWordsRestantes = questionViewModel.maxWordsInAnswer;
        if (this.answerSuggestionText != null && openQuestionViewHolder.editText != null) {
            openQuestionViewHolder.editText.setText(this.answerSuggestionText);
            numberOfWordsRestantes = questionViewModel.maxWordsInAnswer - StringUtils.countNumberOfWords(this.answerSuggestionText);
        }
        openQuestionViewHolder.wordCountTextView.setText(String.format(openQuestionViewHolder.itemView.getContext().getString(R.string.remaning_words), numberOfWordsRestantes));
    }

    void setAnswerSuggestionText(String answerSuggestionText) {
        this.answerSuggestionText = answerSuggestionText;
    }

    String getAnswerSuggestionText() {
        return this.answerSuggestionText;
    }

    /**
     * The limit comes from the question view model here, not from a view tag, so every watcher
     * this delegate creates uses the same maximum.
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
                // With no counter view, the edit is not stored either.
                if (othersMaxWords != null) {
                    OpenQuestionAdapterDelegate.this.answerSuggestionText = s.toString();

                    int remainingWords = OpenQuestionAdapterDelegate.this.questionViewModel.maxWordsInAnswer - StringUtils.countNumberOfWords(OpenQuestionAdapterDelegate.this.answerSuggestionText);
                    // Formats with the device's default locale, unlike the resource-based text set
                    // at bind.
                    othersMaxWords.setText(String.format(Locale.getDefault(), "Palavras restantes: %d", remainingWords));
                    // The Snackbar needs an attached view to find a parent; while over the limit,
                    // it is shown again on every edit.
                    if (remainingWords < 0 && ViewCompat.isAttachedToWindow(othersMaxWords)) {
                        Snackbar.make(othersMaxWords, "Limite de palavras excedido!", Snackbar.LENGTH_LONG).show();
                    }
                }
            }
        };
    }

    /**
     * Holds both field variants from one layout. `textWatcher` tracks the listener to remove on
     * rebind.
     */
    private class OpenQuestionViewHolder
            extends RecyclerView.ViewHolder {
        TextView wordCountTextView;
        EditText editText;
        MaskedEditText maskedEditText;
        TextWatcher textWatcher;

        OpenQuestionViewHolder(View itemView) {
            super(itemView);
            this.wordCountTextView = (TextView) itemView.findViewById(R.id.question_item_openquestion_textview);
            this.maskedEditText = (MaskedEditText) itemView.findViewById(R.id.question_item_masked_openquestion_textbox);
            this.editText = (EditText) itemView.findViewById(R.id.question_item_openquestion_textbox);
            // Both fields start hidden; the bind path makes exactly one of them visible.
            this.maskedEditText.setVisibility(View.GONE);
            this.editText.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }
}
