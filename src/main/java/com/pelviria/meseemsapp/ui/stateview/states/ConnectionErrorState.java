/*
 * Error state for a failed connection, set up in its constructor with a connection message, a
 * try-again button and an icon.
 */
package com.pelviria.meseemsapp.ui.stateview.states;

import android.content.Context;

import com.pelviria.R;
import com.pelviria.ui.widget.stateview.State;

public class ConnectionErrorState extends State {

    public ConnectionErrorState(Context context) {
        this.setMessageText(context.getString(R.string.stateview_connection_error));
        this.setButtonText(context.getString(R.string.try_again));
        this.setImageIcon(R.drawable.ic_connection_unavailable);
        this.setButtonType(2);
    }
}
