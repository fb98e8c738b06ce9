/*
 * Error state with a warning icon and a back button, showing either a fixed service-unavailable
 * message or the text passed in.
 */
package com.pelviria.meseemsapp.ui.stateview.states;

import android.content.Context;

import com.pelviria.R;
import com.pelviria.ui.widget.stateview.State;

public class GenericErrorState extends State {

    public GenericErrorState(Context context) {
        this.setDefaultConfig(context);
        this.setMessageText(context.getString(R.string.stateview_unavailable_service));
    }

    public GenericErrorState(Context context, String messageText) {
        this.setDefaultConfig(context);
        this.setMessageText(messageText);
    }

    /**
     * Shared by both constructors, which then set only the message text.
     */
    private void setDefaultConfig(Context context) {
        this.setImageIcon(R.drawable.ic_warning);
        this.setButtonText(context.getString(R.string.back));
        this.setButtonType(1);
    }
}
