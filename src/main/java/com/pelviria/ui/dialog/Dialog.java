/*
 * Dialog whose title, message and button labels travel as string arguments in a Bundle. Builder
 * writes each text under its EXTRA key, and build() attaches the bundle as the fragment arguments.
 * createView then inflates the layout and passes each string to a setter. A setter makes its view
 * visible only for non-empty text, so omitted parts keep the visibility the layout gives them. A
 * button click dismisses the dialog first. It then calls the host activity if that implements the
 * matching listener, or else the target fragment.
 */
package com.pelviria.ui.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pelviria.R;
import com.pelviria.ui.dialog.listeners.OnNegativeButtonClickListener;
import com.pelviria.ui.dialog.listeners.OnPositiveButtonClickListener;
import com.pelviria.ui.fonts.AppFonts;
import com.pelviria.domain.utils.StringUtils;

/**
 * Dialog fragment. Can be configured with Builder class
 *
 * @see Dialog.Builder
 * @see OnPositiveButtonClickListener
 * @see OnNegativeButtonClickListener
 *
 * You can provide {@link OnPositiveButtonClickListener} and {@link OnNegativeButtonClickListener} by two ways -
 * Implement directly in the activity that shows the DialogFragment,
 * or providing a Fragment to Builder method {@link Builder#withPositiveClickListener(OnPositiveButtonClickListener)}
 */
public class Dialog extends BaseDialogFragment {

    /**
     * Assigned in createView. Until then, and whenever createView received no arguments, every
     * setter does nothing.
     */
    protected View rootView;

    protected static final String EXTRA_TITLE = "title";

    protected static final String EXTRA_MESSAGE = "message";

    protected static final String EXTRA_POSITIVE_BUTTON = "positiveButton";

    protected static final String EXTRA_NEGATIVE_BUTTON = "negativeButton";

    /**
     * Both request codes go to setTargetFragment, and a fragment holds one target. Setting both
     * listeners keeps the later fragment. Clicks check the interface, not the code, so a fragment
     * that implements both listeners serves both buttons.
     */
    protected static final int POSITIVE_REQUEST_CODE = 1;

    protected static final int NEGATIVE_REQUEST_CODE = 2;

    @Override
    protected View createView(final Bundle arguments, final int layoutId) {
        // Without arguments, no layout is inflated and null is returned to the AlertDialog
        // builder.
        if (arguments != null) {
            // Inflated with no parent because AlertDialog.Builder.setView places the view itself.
            rootView = LayoutInflater.from(getContext()).inflate(layoutId, null);
            setTitle(arguments.getString(EXTRA_TITLE));
            setMessage(arguments.getString(EXTRA_MESSAGE));
            setPositiveButton(arguments.getString(EXTRA_POSITIVE_BUTTON));
            setNegativeButton(arguments.getString(EXTRA_NEGATIVE_BUTTON));
            return rootView;
        } else {
            return null;
        }
    }

    public void setTitle(final String title) {
        if (rootView != null) {
            final TextView titleTextView = rootView.findViewById(R.id.title);
            // A missing view or a null or empty title leaves the view as the layout defines it.
            if (titleTextView != null && !StringUtils.isNullOrEmpty(title)) {
                titleTextView.setText(title);
                titleTextView.setTypeface(AppFonts.getBold(rootView.getContext()));
                titleTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    public void setMessage(final String message) {
        if (rootView != null) {
            final TextView messageTextView = rootView.findViewById(R.id.message);
            if (messageTextView != null && !StringUtils.isNullOrEmpty(message)) {
                messageTextView.setText(message);
                messageTextView.setTypeface(AppFonts.getDefault(rootView.getContext()));
                messageTextView.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void setPositiveButton(final String buttonText) {
        if (rootView != null) {
            final Button positiveButton = rootView.findViewById(R.id.positiveButton);
            // Looked up here so the row can be made visible whenever this button is shown.
            final ViewGroup container = rootView.findViewById(R.id.buttonsViewGroup);
            if (positiveButton != null && !StringUtils.isNullOrEmpty(buttonText)) {
                positiveButton.setText(buttonText);
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dismisses before notifying, so the listener runs with the dialog already
                        // on its way out.
                        dismissAllowingStateLoss();
                        // The activity takes precedence; the target fragment is asked only when
                        // the activity is not a listener.
                        if (getActivity() instanceof OnPositiveButtonClickListener) {
                            ((OnPositiveButtonClickListener) getActivity()).onPositiveButtonClick();
                        } else if (getTargetFragment() instanceof OnPositiveButtonClickListener) {
                            ((OnPositiveButtonClickListener) getTargetFragment()).onPositiveButtonClick();
                        }
                    }
                });
                // The row appears as soon as either button has text.
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void setNegativeButton(final String buttonText) {
        if (rootView != null) {
            final Button negativeButton = rootView.findViewById(R.id.negativeButton);
            final ViewGroup container = rootView.findViewById(R.id.buttonsViewGroup);
            // Same rules as the positive button: no view or empty label leaves the layout's state
            // untouched.
            if (negativeButton != null && !StringUtils.isNullOrEmpty(buttonText)) {
                negativeButton.setText(buttonText);
                negativeButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissAllowingStateLoss();
                        if (getActivity() instanceof OnNegativeButtonClickListener) {
                            ((OnNegativeButtonClickListener) getActivity()).onNegativeButtonClick();
                        } else if (getTargetFragment() instanceof OnNegativeButtonClickListener) {
                            ((OnNegativeButtonClickListener) getTargetFragment()).onNegativeButtonClick();
                        }
                    }
                });
                negativeButton.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_layout;
    }

    /**
     * Creates its Dialog in the constructor. The listener methods act on that instance at once,
     * while the text methods only fill the bundle until build(). Calling build() twice returns the
     * same instance.
     */
    public static class Builder {

        /**
         * Package-private so subclass builders in this package fill the same bundle.
         */
        Bundle bundle;

        private Dialog dialog;

        public Builder() {
            bundle = new Bundle();
            dialog = new Dialog();
        }

        public Builder withTitle(final String title) {
            bundle.putString(EXTRA_TITLE, title);
            return this;
        }

        public Builder withMessage(final String message) {
            bundle.putString(EXTRA_MESSAGE, message);
            return this;
        }

        public Builder withPositiveButtonText(final String buttonText) {
            bundle.putString(EXTRA_POSITIVE_BUTTON, buttonText);
            return this;
        }

        public Builder withNegativeButtonText(final String buttonText) {
            bundle.putString(EXTRA_NEGATIVE_BUTTON, buttonText);
            return this;
        }

        /**
         * @param listener - must be instance of {@link Fragment}
         */
        public Builder withPositiveClickListener(final OnPositiveButtonClickListener listener) {
            // A listener that is not a Fragment is ignored here. An activity listener still works
            // because clicks check the activity at that time.
            if (listener != null && listener instanceof Fragment) {
                dialog.setTargetFragment((Fragment) listener, POSITIVE_REQUEST_CODE);
            }
            return this;
        }

        /**
         * @param listener - must be instance of {@link Fragment}
         */
        public Builder withNegativeClickListener(final OnNegativeButtonClickListener listener) {
            if (listener != null && listener instanceof Fragment) {
                dialog.setTargetFragment((Fragment) listener, NEGATIVE_REQUEST_CODE);
            }
            return this;
        }


        public Dialog build() {
            // Arguments must be set before the fragment is added, since onCreateDialog reads them
            // through getArguments.
            dialog.setArguments(bundle);
            return dialog;
        }
    }
}
