/*
 * Non-cancelable dialog with a progress spinner whose title and message can change while it shows.
 * createView forces cancelable off, lets Dialog fill the texts, then keeps both TextViews and
 * tints the spinner from the color argument. updateMessage and updateTitle write to those kept
 * views, so they work only after createView has run. The Builder creates a new ProgressDialog on
 * each build() call.
 */
package com.pelviria.ui.dialog;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.pelviria.R;

/**
 * Progress dialog with message and title updates
 */
public class ProgressDialog extends Dialog {

    /**
     * Null until createView runs with a non-null view.
     */
    private TextView messageTextView;
    private TextView titleTextView;

    private static final String EXTRA_COLOR = "color";

    @Override
    protected View createView(Bundle arguments, int layoutId) {
        // The override below turns any argument into false, so this call and every outside call
        // end the same way.
        setCancelable(false);
        final View view = super.createView(arguments, layoutId);
        if (view != null) {
            messageTextView = view.findViewById(R.id.message);
            titleTextView = view.findViewById(R.id.title);
            if (arguments != null) {
                // getInt returns 0 when no color was set, and 0 skips the tint. A fully
                // transparent color (0) therefore cannot be applied.
                @ColorInt final int color = arguments.getInt(EXTRA_COLOR);
                ProgressBar progressBar = view.findViewById(R.id.progressBar);
                if (progressBar != null && color != 0) {
                    // SRC_IN paints the color only where the spinner drawable has pixels, keeping
                    // its shape and alpha.
                    progressBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.SRC_IN);
                }
            }
        }
        return view;
    }

    // Can't set true
    @Override
    public void setCancelable(boolean cancelable) {
        // Ignores the argument.
        super.setCancelable(false);
    }

    /**
     * Changes only the text. A message view that stayed hidden because the dialog was built
     * without a message remains hidden.
     */
    public void updateMessage(final String message) {
        messageTextView.setText(message);
    }

    public void updateTitle(final String title) {
        titleTextView.setText(title);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_progress_layout;
    }

    public static class Builder extends Dialog.Builder {

        private ProgressDialog dialog;

        /**
         * Unlike the parent builder, each call makes a new dialog with the current bundle.
         */
        @Override
        public ProgressDialog build() {
            dialog = new ProgressDialog();
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * Saved as an int under EXTRA_COLOR and read back in createView.
         */
        public Builder withSpinnerColor(@ColorInt final int color) {
            bundle.putInt(EXTRA_COLOR, color);
            return this;
        }

        /**
         * Overrides narrow the return type so withSpinnerColor can follow any text method in a
         * chain.
         */
        @Override
        public Builder withTitle(String title) {
            super.withTitle(title);
            return this;
        }

        @Override
        public Builder withMessage(String message) {
            super.withMessage(message);
            return this;
        }

        @Override
        public Builder withPositiveButtonText(String buttonText) {
            super.withPositiveButtonText(buttonText);
            return this;
        }

        @Override
        public Builder withNegativeButtonText(String buttonText) {
            super.withNegativeButtonText(buttonText);
            return this;
        }

    }
}
