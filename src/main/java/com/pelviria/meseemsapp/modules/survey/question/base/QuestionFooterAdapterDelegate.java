/*
 * Renders the footer row of a question list: a forward button and, outside modal mode, a back
 * button. Clicks go to a ButtonClickListener that is held only through a weak reference, so the
 * footer does not keep its adapter alive. Modal mode uses a separate layout with a fixed OK label.
 * Otherwise the forward label comes from setForwardButtonText and falls back to a default.
 */
package com.pelviria.meseemsapp.modules.survey.question.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

import java.lang.ref.WeakReference;

public class QuestionFooterAdapterDelegate implements AdapterDelegate {

    /**
     * Must differ from the header's 10000 and from the 0 that BaseQuestionAdapter reports for
     * middle rows, because isDelegateForViewType matches on this value alone.
     */
    protected static final int VIEW_TYPE = 20000;

    /**
     * Set only through the three-argument constructor; BaseQuestionAdapter passes the question's
     * isRow flag here.
     */
    protected boolean isModal = false;

    protected class QuestionFooterViewHolder extends RecyclerView.ViewHolder {

        private final View forwardButton;
        private final View backButton;
        private final TextView forwardTextView;
        private final TextView backTextView;

        public QuestionFooterViewHolder(View itemView) {
            super(itemView);
            this.forwardButton = itemView.findViewById(R.id.question_footer_item_nextbutton);
            this.backButton = itemView.findViewById(R.id.question_footer_item_backbutton);
            this.forwardTextView = itemView.findViewById(R.id.question_footer_item_nexttextview);
            this.backTextView = itemView.findViewById(R.id.question_footer_item_backtextview);
        }
    }

    protected WeakReference<ButtonClickListener> buttonClickListenerRef;

    private String forwardButtonLabel;
    /**
     * Only hides or shows the back button, and has no effect in modal mode.
     */
    protected boolean isBackEnabled;

    public QuestionFooterAdapterDelegate(final ButtonClickListener buttonClickListener, boolean isBackEnabled) {
        // A null listener gets an empty reference; the click handlers below then ignore
        // clicks.
        if (buttonClickListener != null) {
            buttonClickListenerRef = new WeakReference<>(buttonClickListener);
        } else {
            buttonClickListenerRef = new WeakReference<>(null);
        }
        this.isBackEnabled = isBackEnabled;
    }

    public QuestionFooterAdapterDelegate(final ButtonClickListener buttonClickListener, boolean isBackEnabled, boolean isModal) {
        this(buttonClickListener, isBackEnabled);
        this.isModal = isModal;
    }

    public interface ButtonClickListener {

        void onForwardPressed();

        void onBackPressed();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        View view = inflater.inflate(getViewHolderLayout(), parent, false);
        return new QuestionFooterAdapterDelegate.QuestionFooterViewHolder(view);

    }

    private int getViewHolderLayout() {
        // In modal mode only the forward button and its text view are used, so the modal layout
        // needs just those two ids.
        return isModal ? R.layout.question_footer_modal_item : R.layout.question_footer_item;
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder viewHolder) {
        if (viewHolder instanceof QuestionFooterViewHolder) {
            QuestionFooterViewHolder holder = (QuestionFooterViewHolder) viewHolder;
            // The listener is fetched at click time, so a click after the adapter has been
            // collected does nothing.
            holder.forwardButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ButtonClickListener listener = buttonClickListenerRef.get();
                    if (listener != null) {
                        listener.onForwardPressed();
                    }
                }
            });

            if (isModal) {
                holder.forwardTextView.setText(R.string.dialog_ok);

            } else {
                // A null or empty label falls back to the default next-question text. The label is
                // read at bind time, so a later setForwardButtonText shows only after a rebind.
                if (forwardButtonLabel != null && !forwardButtonLabel.isEmpty()) {
                    holder.forwardTextView.setText(forwardButtonLabel);
                } else {
                    holder.forwardTextView.setText(R.string.next_question);
                }

                // INVISIBLE rather than GONE keeps the footer's layout the same whether or not
                // going back is allowed.
                holder.backButton.setVisibility(isBackEnabled ? View.VISIBLE : View.INVISIBLE);
                holder.backTextView.setText(R.string.previus_question);

                holder.backButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ButtonClickListener listener = buttonClickListenerRef.get();
                        if (listener != null) {
                            listener.onBackPressed();
                        }
                    }
                });
            }

        }
    }

    public void setForwardButtonText(String text) {
        this.forwardButtonLabel = text;
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }


}
