/*
 * Custom FrameLayout that shows a screen-state panel built from a message, an icon, a loading
 * spinner and one of three buttons, all inflated from one layout. Callers either use the
 * individual setters or pass a State to applyState. applyState first hides every child, then
 * reveals only the parts the State carries. Reload and back clicks go to listeners stored on the
 * view, while show and dismiss toggle the whole panel.
 */
package com.pelviria.ui.widget.stateview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelviria.R;
import com.pelviria.ui.widget.SpinnerButton;
import com.pelviria.ui.widget.stateview.listeners.OnBackButtonClickListener;
import com.pelviria.ui.widget.stateview.listeners.OnReloadButtonClickListener;

@SuppressWarnings("unused")
public class StateView extends FrameLayout {

    private TextView mText;
    private ImageView mImage;
    private SpinnerButton mButton;
    private SpinnerButton mReloadButton;
    private SpinnerButton mBackButton;
    private ProgressBar mProgressBar;

    private OnReloadButtonClickListener onReloadButtonClickListener;
    private OnBackButtonClickListener onBackButtonClickListener;

    public StateView(Context context) {
        super(context);
        init(context);
    }

    public StateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public StateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflates the layout with this view as its parent, so the children found below are its
        // own.
        inflate(getContext(), R.layout.view_stateview, this);

        mText = findViewById(R.id.textview_stateview_message);
        mImage = findViewById(R.id.imageview_stateview_icon);
        mButton = findViewById(R.id.button_stateview_action);
        mBackButton = findViewById(R.id.button_stateview_back);
        mReloadButton = findViewById(R.id.button_stateview_reload);
        mProgressBar = findViewById(R.id.progressbar_stateview_loading);

        setMessageTypeFace(context);
    }

    private void setMessageTypeFace(Context context) {
        // The string resource names an asset path, and the bold typeface is created from the
        // assets again each time a StateView is built.
        String typefaceName = context.getString(R.string.font_default_bold);
        Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), typefaceName);
        mText.setTypeface(typefaceBold);
    }

    private Animation createAnimation(int animation) {
        Animation anim = AnimationUtils.loadAnimation(getContext(), animation);
        // Overrides whatever duration the animation resource declares with a fixed 200 ms.
        anim.setDuration(200);
        return anim;
    }

    public void setMessage(@NonNull String message) {
        // The @NonNull annotation is not enforced at runtime, so this check throws for null or
        // empty text; applyState calls this only after State.hasText passes.
        if (message == null || message.isEmpty()) {
            throw new IllegalStateException("Message string cannot be null or empty.");
        } else {
            mText.setVisibility(VISIBLE);
            mText.setText(message);
            mText.setAnimation(createAnimation(R.anim.fade_in));
        }
    }

    public void setImage(@DrawableRes int image) {
        clearImageResource();
        mImage.setVisibility(VISIBLE);
        mImage.setAnimation(createAnimation(R.anim.pop_in));
        mImage.setImageResource(image);
    }

    public void setButton(@NonNull String buttonText) {
        if (buttonText == null || buttonText.isEmpty()) {
            throw new IllegalStateException("Button text string cannot be null or empty.");
        } else {
            // Only the text and visibility change here; this view attaches no click handling to
            // the custom button.
            mButton.setVisibility(VISIBLE);
            mButton.setText(buttonText);
        }
    }

    public void setReloadButton(@NonNull String buttonText) {
        if (buttonText == null || buttonText.isEmpty()) {
            throw new IllegalStateException("Button text string cannot be null or empty.");
        } else {
            mReloadButton.setVisibility(VISIBLE);
            mReloadButton.setText(buttonText);
            // A fresh listener is set on each call and reads the field at click time, so
            // setOnReloadClickListener can be called before or after this.
            mReloadButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onReloadButtonClickListener != null) {
                        onReloadButtonClickListener.OnReloadButtonClick();
                    }
                }
            });
        }
    }

    public void setBackButton(@NonNull String buttonText) {
        if (buttonText == null || buttonText.isEmpty()) {
            throw new IllegalStateException("Button text string cannot be null or empty.");
        } else {
            mBackButton.setVisibility(VISIBLE);
            mBackButton.setText(buttonText);
            // As with the reload button, the listener field is read at click time.
            mBackButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onBackButtonClickListener != null) {
                        onBackButtonClickListener.OnBackButtonClick();
                    }
                }
            });
        }
    }

    public void setLoadingIndicator(boolean flag) {
        // Showing is skipped when the progress bar lookup returned null.
        if (flag) {
            if (mProgressBar != null) {
                showLoadingIndicator();
            }
        } else {
            mProgressBar.setVisibility(GONE);
        }
    }

    private void showLoadingIndicator() {
        // Tints the spinner's indeterminate drawable with the design_dark_orange colour; SRC_IN
        // keeps the drawable's shape and replaces its colours.
        mProgressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(this.getContext(), R.color.design_dark_orange), PorterDuff.Mode.SRC_IN);
        mProgressBar.setVisibility(VISIBLE);
    }

    public void applyState(@NonNull State state) {
        // Resetting first keeps parts of the previous state from lingering, such as a reload
        // button staying visible after a state with only a message.
        hideAllViews();
        if (state.hasText()) {
            setMessage(state.getMessageText());
        }
        if (state.hasImageIcon()) {
            setImage(state.getImageIcon());
        }
        // Only turns the spinner on; when isLoading is false it stays hidden from hideAllViews.
        if (state.isLoading()) {
            setLoadingIndicator(true);
        }
        if (state.hasButton()) {
            @State.ButtonType int type = state.getButtonType();
            // At most one button appears, and the type picks which; a value outside the three
            // cases shows none.
            switch (type) {
                case State.ButtonType.BACK:
                    setBackButton(state.getButtonText());
                    break;
                case State.ButtonType.RELOAD:
                    setReloadButton(state.getButtonText());
                    break;
                case State.ButtonType.CUSTOM:
                    setButton(state.getButtonText());
                    break;
            }
        }
    }

    private void clearImageResource() {
        mImage.setImageResource(0);
    }

    /**
     * applyState does not change this view's own visibility, so a dismissed panel still needs
     * show().
     */
    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    private void hideAllViews() {
        // Each check skips null children and views that are already GONE.
        if (mButton != null && mButton.getVisibility() != View.GONE) {
            mButton.setVisibility(View.GONE);
        }
        if (mReloadButton != null && mReloadButton.getVisibility() != View.GONE) {
            mReloadButton.setVisibility(View.GONE);
        }
        if (mBackButton != null && mBackButton.getVisibility() != View.GONE) {
            mBackButton.setVisibility(View.GONE);
        }
        if (mImage != null && mImage.getVisibility() != View.GONE) {
            mImage.setVisibility(View.GONE);
        }
        if (mText != null && mText.getVisibility() != View.GONE) {
            mText.setVisibility(View.GONE);
        }
        if (mProgressBar != null && mProgressBar.getVisibility() != View.GONE) {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    public void setOnReloadClickListener(OnReloadButtonClickListener onReloadButtonClickListener) {
        this.onReloadButtonClickListener = onReloadButtonClickListener;
    }

    public void setOnBackClickListener(OnBackButtonClickListener onBackButtonClickListener) {
        this.onBackButtonClickListener = onBackButtonClickListener;
    }

}
