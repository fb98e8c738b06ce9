/*
 * Login screen with two forms on one layout: email/password login and password recovery. The login
 * button sends Email, Password and ApiVersion 1 with AuthenticateWithPassword. On success it
 * stores the returned profile and replaces this screen with MainActivity. The recovery button
 * sends the recovery email with RecoverPassword and shows a notice. A third button hides the login
 * form and itself and reveals the recovery form. Both requests show the shared progress dialog
 * first and leave error display to BaseActivity's handlers.
 */
package com.pelviria;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.facebook.Session;
import com.pelviria.core.datamodel.AppUserProfile;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

public class LoginActivity extends BaseActivity {

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        setOnClickListener(R.id.loginBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown before the request. The fields are read at click time, and only the error
                // callbacks dismiss the dialog.
                progress.show();

                // web request
                new WebApiClient(PelviRiaApplication.WEB_API_URL, new WebApiClientListener() {

                    @Override
                    public void onResponse(JsonReader response) {
                        // On success the dialog is not dismissed, because
                        // handleAuthenticationResponse finishes the activity.
                        handleAuthenticationResponse(response);
                    }

                    @Override
                    public void onServerError(JsonReader response) {
                        // The alert is posted to the UI thread by showMessage, and the progress
                        // dialog is dismissed right after.
                        handleErrorResponse(response);
                        progress.dismiss();
                    }

                    @Override
                    public void onException(Exception exception) {
                        handleException(exception);
                        progress.dismiss();
                    }
                }).accumulate("Email", ((EditText) findViewById(R.id.loginEmailEdit)).getText().toString()).accumulate("Password", ((EditText) findViewById(R.id.loginPasswordEdit)).getText().toString()).accumulate("ApiVersion", 1).execute("AuthenticateWithPassword", "Account"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
            }
        });

        setOnClickListener(R.id.forgotPswdBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                progress.show();

                // web request
                new WebApiClient(PelviRiaApplication.WEB_API_URL, new WebApiClientListener() {

                    @Override
                    public void onResponse(JsonReader response) {
                        // Because this goes through showMessage, pressing OK also runs Back and
                        // closes the login screen.
                        showMessage("Atenção", "Dentro de instantes você receberá um E-mail com instruções para recuperação da senha."); //$NON-NLS-1$ //$NON-NLS-2$
                        progress.dismiss();
                    }

                    @Override
                    public void onServerError(JsonReader response) {
                        // Server errors are reported through BaseActivity.handleErrorResponse.
                        handleErrorResponse(response);
                        progress.dismiss();
                    }

                    @Override
                    public void onException(Exception exception) {
                        handleException(exception);
                        progress.dismiss();
                    }
                }).accumulate("Email", ((EditText) findViewById(R.id.forgotPswdEmailEdit)).getText().toString()).execute("RecoverPassword", "Account"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
            }
        });

        setOnClickListener(R.id.forgotPswdBtnStart, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches to recovery mode. No line in this class makes the login form or this
                // button visible again.
                findViewById(R.id.loginRelativeLayout).setVisibility(View.GONE);
                findViewById(R.id.forgotPswdRelativeLayout).setVisibility(View.VISIBLE);
                findViewById(R.id.forgotPswdBtnStart).setVisibility(View.GONE);
            }
        });

    }

    //**********************************************************************************************

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Facebook SDK's active session, which must not be null here.
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }

    //**********************************************************************************************

    private void handleAuthenticationResponse(JsonReader response) {

        // Store user profile
        AppUserProfile profile = response.getObject("Profile", AppUserProfile.class); //$NON-NLS-1$
        ((PelviRiaApplication) getApplication()).getStorage().setUserProfile(profile);

        // finish() before startActivity takes the login screen off the back stack, so Back from
        // MainActivity does not return to it.
        Intent homepage = new Intent(this, MainActivity.class);
        finish();
        startActivity(homepage);
        // Fade transition, called right after startActivity so that it applies to that start.
        LoginActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //**********************************************************************************************

}
