/*
 * Registration screen. The register button sends the full name, email and password with the
 * CreateUser action. On success it stores the returned profile and replaces this screen with
 * MainActivity. Server errors and exceptions go through BaseActivity's handlers, which show an
 * alert, and the progress dialog is closed afterwards.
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

public class CreateUserActivity extends BaseActivity {

    /* (non-Javadoc)
     * @see android.app.Activity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_user);

        setOnClickListener(R.id.registerBtn, new View.OnClickListener() {
            public void onClick(View v) {
                // Shown before the request starts. Only the error callbacks dismiss it; the
                // success path finishes the activity instead.
                progress.show();

                // The three fields are read when the button is pressed and sent under the keys
                // FullName, Email and Password. execute is then given CreateUser and Account.
                new WebApiClient(PelviRiaApplication.WEB_API_URL, new WebApiClientListener() {

                    @Override
                    public void onResponse(JsonReader response) {
                        // The success path hands the response straight to
                        // handleAuthenticationResponse, which needs a Profile object in it.
                        handleAuthenticationResponse(response);
                    }

                    @Override
                    public void onServerError(JsonReader response) {
                        handleErrorResponse(response);
                        progress.dismiss();
                    }

                    @Override
                    public void onException(Exception exception) {
                        handleException(exception);
                        progress.dismiss();
                    }
                }).accumulate("FullName", ((EditText) findViewById(R.id.registrationFullNameEdit)).getText().toString()).accumulate("Email", ((EditText) findViewById(R.id.registrationEmailEdit)).getText().toString()).accumulate("Password", ((EditText) findViewById(R.id.registrationPasswordEdit)).getText().toString()).execute("CreateUser", "Account"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$ //$NON-NLS-7$ //$NON-NLS-8$
            }
        });

    }

    //**********************************************************************************************

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the Facebook SDK's active session. getActiveSession() must not be
        // null here, or this line throws.
        Session.getActiveSession().onActivityResult(this, requestCode, resultCode, data);
    }

    //**********************************************************************************************

    private void handleAuthenticationResponse(JsonReader response) {
        // Store user profile
        AppUserProfile profile = response.getObject("Profile", AppUserProfile.class); //$NON-NLS-1$
        ((PelviRiaApplication) getApplication()).getStorage().setUserProfile(profile);

        // The intent is built first, and finish() before startActivity still starts it; this
        // screen leaves the back stack, so Back from MainActivity does not return to registration.
        Intent homepage = new Intent(this, MainActivity.class);
        finish();
        startActivity(homepage);
        // Replaces the default transition with a fade; it has to come right after startActivity to
        // apply to it.
        CreateUserActivity.this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    //**********************************************************************************************
}
