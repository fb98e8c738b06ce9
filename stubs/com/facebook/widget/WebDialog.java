package com.facebook.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Session;

/**
 * Stand-in for the old Facebook SDK's WebDialog: a Facebook web dialog (app requests) can't be
 * shown here, so showing one reports it as cancelled to its OnCompleteListener, with no values.
 */
public class WebDialog extends Dialog {

    /**
     * Told how the dialog ended: the values it returned, or the error (cancel included).
     */
    public interface OnCompleteListener {
        void onComplete(Bundle values, FacebookException error);
    }

    private final OnCompleteListener listener;

    WebDialog(Context context, OnCompleteListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public void show() {
        if (listener != null) {
            listener.onComplete(null, new FacebookOperationCanceledException("Facebook dialogs are not available"));
        }
    }

    /**
     * Builds the app requests dialog.
     */
    public static class RequestsDialogBuilder {

        private final Context context;
        private OnCompleteListener listener;

        public RequestsDialogBuilder(Context context, Session session, Bundle parameters) {
            this.context = context;
        }

        public RequestsDialogBuilder setOnCompleteListener(OnCompleteListener listener) {
            this.listener = listener;
            return this;
        }

        public WebDialog build() {
            return new WebDialog(context, listener);
        }
    }
}
