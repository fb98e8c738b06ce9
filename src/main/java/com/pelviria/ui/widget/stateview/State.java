/*
 * Mutable description of what a StateView should display: a message, an icon resource, a loading
 * flag, and one button with its text and kind. StateView.applyState reads the has* checks to
 * decide which parts to show.
 */
package com.pelviria.ui.widget.stateview;

import androidx.annotation.IntDef;

import com.pelviria.domain.utils.StringUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class State {

    /**
     * SOURCE retention means the annotation only drives compile-time lint checks on ints; at
     * runtime a button type is just 0, 1 or 2.
     */
    @IntDef({ButtonType.CUSTOM, ButtonType.BACK, ButtonType.RELOAD})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ButtonType {
        int CUSTOM = 0;
        int BACK = 1;
        int RELOAD = 2;
    }

    private String messageText;
    private String buttonText;
    private int imageIcon;
    private boolean isLoading;

    /**
     * Left unset it is 0, which is CUSTOM.
     */
    private @ButtonType
    int buttonType;

    public String getMessageText() {
        return this.messageText;
    }

    public void setMessageText(String message) {
        this.messageText = message;
    }

    public String getButtonText() {
        return this.buttonText;
    }

    protected void setButtonText(String text) {
        this.buttonText = text;
    }

    public int getImageIcon() {
        return this.imageIcon;
    }

    public void setImageIcon(int icon) {
        this.imageIcon = icon;
    }

    public boolean isLoading() {
        return this.isLoading;
    }

    public void setLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public int getButtonType() {
        return this.buttonType;
    }

    protected void setButtonType(@ButtonType int type) {
        this.buttonType = type;
    }

    protected boolean hasText() {
        return !StringUtils.isNullOrEmpty(this.messageText);
    }

    protected boolean hasButton() {
        return !StringUtils.isNullOrEmpty(this.buttonText);
    }

    /**
     * Zero is treated as no icon, since Android never issues 0 as a resource ID.
     */
    protected boolean hasImageIcon() {
        return this.imageIcon != 0;
    }
}
