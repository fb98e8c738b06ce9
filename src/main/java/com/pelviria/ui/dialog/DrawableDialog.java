/*
 * Dialog variant that adds an optional image, given as a drawable resource id in the arguments, to
 * the Dialog layout. createView lets Dialog inflate the layout and fill the texts, then loads the
 * drawable into the icon view. The Builder keeps its own DrawableDialog in a field that hides the
 * parent's, so build() and the listener methods target that instance. The inherited text methods
 * fill the shared bundle.
 */
package com.pelviria.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.pelviria.R;
import com.pelviria.ui.dialog.listeners.OnNegativeButtonClickListener;
import com.pelviria.ui.dialog.listeners.OnPositiveButtonClickListener;

/**
 * {@link Dialog} fragment that shows the given drawable
 *
 * @see Dialog.Builder
 */
public class DrawableDialog extends Dialog {

    /**
     * Holds an int resource id, not a string like the parent keys.
     */
    private static final String EXTRA_DRAWABLE = "drawable";

    @Override
    protected View createView(final Bundle arguments, final int layoutId) {
        final View root = super.createView(arguments, layoutId);
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent. The check below treats 0 as no
            // image, so the icon keeps its layout visibility.
            @DrawableRes final int drawableResId = arguments.getInt(EXTRA_DRAWABLE);
            if (root != null) {
                final ImageView imageView = root.findViewById(R.id.icon);
                if (imageView != null && drawableResId != 0) {
                    // Loaded with the inflated view's context, which resolves the resource against
                    // the current theme.
                    imageView.setImageDrawable(ContextCompat.getDrawable(root.getContext(), drawableResId));
                    imageView.setVisibility(View.VISIBLE);
                }
            }
        }
        return root;
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.dialog_drawable_layout;
    }

    public static class Builder extends Dialog.Builder {

        /**
         * Hides Dialog.Builder's private field, so parent methods still reach the parent's own
         * Dialog, not this one.
         */
        private DrawableDialog dialog;

        public Builder() {
            dialog = new DrawableDialog();
        }

        /**
         * Drawable resource to show
         */
        public Builder withDrawable(@DrawableRes final int drawableResId) {
            // Stored in the bundle shared with the text methods, so order of calls does not
            // matter.
            bundle.putInt(EXTRA_DRAWABLE, drawableResId);
            return this;
        }

        @Override
        public DrawableDialog build() {
            // Attaches the inherited bundle, including the title, message and button texts, to
            // this builder's DrawableDialog.
            dialog.setArguments(bundle);
            return dialog;
        }

        /**
         * Overridden only to narrow the return type. After new
         * DrawableDialog.Builder().withTitle("t") the chain can still call withDrawable.
         */
        @Override
        public Builder withTitle(final String title) {
            super.withTitle(title);
            return this;
        }

        @Override
        public Builder withMessage(final String message) {
            super.withMessage(message);
            return this;
        }

        @Override
        public Builder withPositiveButtonText(final String buttonText) {
            super.withPositiveButtonText(buttonText);
            return this;
        }

        @Override
        public Builder withNegativeButtonText(final String buttonText) {
            super.withNegativeButtonText(buttonText);
            return this;
        }

        @Override
        public Builder withPositiveClickListener(final OnPositiveButtonClickListener listener) {
            // Reimplemented rather than delegated: super would set the target on the parent's
            // Dialog, not on the DrawableDialog that build() returns.
            if (listener != null && listener instanceof Fragment) {
                dialog.setTargetFragment((Fragment) listener, POSITIVE_REQUEST_CODE);
            }
            return this;
        }

        @Override
        public Builder withNegativeClickListener(final OnNegativeButtonClickListener listener) {
            if (listener != null && listener instanceof Fragment) {
                dialog.setTargetFragment((Fragment) listener, NEGATIVE_REQUEST_CODE);
            }
            return this;
        }
    }
}
