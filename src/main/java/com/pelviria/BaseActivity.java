/*
 * Shared base for the screens built on a plain Activity. onCreate builds one blocking progress
 * dialog and one alert builder, and later calls reuse both. Subclasses show `progress` before a
 * web request and dismiss it in their callbacks. handleErrorResponse turns a server-reported
 * exception type into alert text, and handleException does the same for a client-side network
 * exception; both end in showMessage. showMessage posts to the UI thread, so request callbacks can
 * call it. Subclasses must call super.onCreate first, because both fields stay null until then.
 */
package com.pelviria;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.pelviria.core.web.JsonReader;

import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;

public abstract class BaseActivity extends Activity {

    /**
     * Created once in onCreate and reused by every showMessage call, which overwrites its title,
     * message and button before showing a new dialog.
     */
    private AlertDialog.Builder dialog;

    /**
     * Not cancelable by Back or by touching outside it, so only a dismiss() call from code hides
     * it.
     */
    protected ProgressDialog progress;

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progress = new ProgressDialog(this);
        progress.setTitle("Processando"); //$NON-NLS-1$
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        progress.setMessage("por favor aguarde..."); //$NON-NLS-1$

        dialog = new AlertDialog.Builder(this);
    }

    //**********************************************************************************************

    protected void showMessage(final String title, final String message) {
        // Posted to the UI thread because the callers include web request callbacks.
        runOnUiThread(new Runnable() {
            public void run() {
                dialog
                        .setCancelable(true)
                        .setTitle(title)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() { //$NON-NLS-1$
                            public void onClick(DialogInterface dialog, int which) {
                                // OK also runs the activity's Back action, so on a plain Activity
                                // the whole screen closes along with the message.
                                BaseActivity.this.onBackPressed();
                            }
                        })
                        .setMessage(message)
                        .show();
            }
        });
    }

    //**********************************************************************************************

    protected void handleErrorResponse(JsonReader response) {
        // Only two exact type names get specific text, and any other value falls to the generic
        // failure message. The comparison is exact and case-sensitive.
        String type = response.getString("ExceptionType"); //$NON-NLS-1$

        if (type.equals("PelviRia.Library.Membership.Exceptions.UsernameAlreadyInUseException")) { //$NON-NLS-1$
            showMessage("Erro", "O E-mail utilizado já está cadastrado!"); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (type.equals("PelviRia.Library.Membership.Exceptions.InvalidCredentialsException")) { //$NON-NLS-1$
            showMessage("Erro", "Credenciais inválidas!"); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            showMessage("Erro", "Falha na operação!"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    //**********************************************************************************************

    protected void handleException(Exception exception) {
        // Only a connect timeout and a refused host connection get specific text; every other
        // exception gets the generic message.
        if (exception instanceof ConnectTimeoutException) {
            showMessage("Erro", "Falha na conexção com a internet. Tente novamente dentro de alguns estantes."); //$NON-NLS-1$ //$NON-NLS-2$
        } else if (exception instanceof HttpHostConnectException) {
            showMessage("Erro", "Verifique sua conexão com a internet (WiFi ou D" +
                    "ados móveis) e tente de novo."); //$NON-NLS-1$ //$NON-NLS-2$
        } else {
            showMessage("Erro", "Falha na operação!"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    //**********************************************************************************************

    protected void setOnClickListener(int viewId, View.OnClickListener onClickListener) {
        // findViewById returns null for an id that is not in the current layout, which makes this
        // throw, so call it after setContentView.
        findViewById(viewId).setOnClickListener(onClickListener);
    }

    //**********************************************************************************************
}
