/*
 * Builds widget states for a state view: either an error state chosen by exception type, or a
 * plain loading state.
 */
package com.pelviria.meseemsapp.ui.stateview;

import android.content.Context;

import com.pelviria.domain.networking.exceptions.WebApiException;
import com.pelviria.meseemsapp.ui.stateview.states.ConnectionErrorState;
import com.pelviria.meseemsapp.ui.stateview.states.GenericErrorState;
import com.pelviria.ui.widget.stateview.State;

import java.net.UnknownHostException;

public class StateViewFactory {

    public static State createErrorState(Throwable throwable, Context context) {
        // Checked in this order: an unknown host gives the connection-error state, a
        // WebApiException shows its display message, and anything else, including null, gets the
        // generic service-unavailable text.
        if (throwable instanceof UnknownHostException) {
            return new ConnectionErrorState(context);
        } else if (throwable instanceof WebApiException) {
            WebApiException ex = (WebApiException) throwable;
            return new GenericErrorState(context, ex.getDisplayMessage());
        } else {
            return new GenericErrorState(context);
        }
    }

    public static State createLoadingState() {
        State state = new State();
        state.setLoading(true);

        return state;
    }
}
