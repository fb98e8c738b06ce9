/*
 * Lets a user with an open Facebook session invite friends who don't use the app, then reports the
 * invited ids to the server. On each resume with an open active session, it fetches the current
 * user. If the session is still the same one, it opens the Facebook requests dialog; with no open
 * session it shows a failure layout instead. When the dialog returns a request id,
 * saveInvitedFriends collects the recipient ids and sends them, with the stored user token, to
 * SaveInvitedFriends, and this activity acts as the listener. The UiLifecycleHelper receives every
 * lifecycle call so the SDK can follow the session.
 */
package com.pelviria;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.FacebookException;
import com.facebook.FacebookOperationCanceledException;
import com.facebook.Request;
import com.facebook.Response;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.facebook.model.GraphUser;
import com.facebook.widget.WebDialog;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

import java.util.ArrayList;
import java.util.List;

public class InviteFriendsActivity extends SherlockActivity implements WebApiClientListener {

    /**
     * Facebook SDK helper that gets each lifecycle event of this activity. It is created in
     * onCreate with no status callback.
     */
    private UiLifecycleHelper uiHelper;
    /**
     * True before the first resume and while paused. sendRequestDialog reads it so a dialog built
     * while the activity is not resumed is never shown.
     */
    private boolean isClosed = true;

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        uiHelper = new UiLifecycleHelper(this, null);
        uiHelper.onCreate(savedInstanceState);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Loading layout, which stays until the requests dialog opens over it or onResume switches
        // to the failure layout.
        setContentView(R.layout.activity_loading);
    }

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onResume()
     */
    @Override
    public void onResume() {
        super.onResume();
        uiHelper.onResume();
        // Cleared before the Graph request starts, so the callback can show the dialog while the
        // activity is resumed.
        isClosed = false;

        // This runs on every resume, not only the first, so a new me-request is sent each time the
        // screen comes back.
        final Session session = Session.getActiveSession();
        // check if the active session is open
        if (session.isOpened()) {
            Request request = Request.newMeRequest(session,
                    new Request.GraphUserCallback() {
                        // callback after Graph API response with user
                        // object
                        public void onCompleted(GraphUser user,
                                Response response) {
                            // Shows the dialog only for a non-null user, and only if the active
                            // session is still the one the request used. Otherwise nothing changes
                            // and the loading layout stays.
                            if (user != null && session == Session.getActiveSession()) {
                                sendRequestDialog();
                            }
                            response.getError();
                        }
                    });
            // Asynchronous, so the callback may run after onPause; this is why sendRequestDialog
            // checks isClosed.
            request.executeAsync();
        } else {
            // With no open session, a failure layout is shown and no Graph request is made.
            setContentView(R.layout.activity_share_fail);
        }
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onPause()
     */
    @Override
    public void onPause() {
        super.onPause();
        uiHelper.onPause();
        // Set so that a late Graph callback does not open the dialog over a paused screen.
        isClosed = true;
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onActivityResult(int, int, android.content.Intent)
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the SDK helper so that flows it started from this screen can
        // complete.
        uiHelper.onActivityResult(requestCode, resultCode, data);
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onDestroy()
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        uiHelper.onDestroy();
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onSaveInstanceState(android.os.Bundle)
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the helper save session state along with the activity's own state.
        uiHelper.onSaveInstanceState(outState);
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.pelviria.core.web.WebApiClientListener#onResponse(com.pelviria.core.web.JsonReader)
     */
    @Override
    public void onResponse(JsonReader response) {
        // The server accepted the ids: a toast confirms the invitation, then the screen closes.
        runOnUiThread(new Runnable() {

            public void run() {
                // Success message
                Toast.makeText(InviteFriendsActivity.this, "Amigos convidados com sucesso!", Toast.LENGTH_SHORT).show(); //$NON-NLS-1$
                InviteFriendsActivity.this.onBackPressed();
            }
        });
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.pelviria.core.web.WebApiClientListener#onServerError(com.pelviria.core.web.JsonReader)
     */
    @Override
    public void onServerError(JsonReader response) {
        // A server error closes the screen without any message; onException below does the same.
        runOnUiThread(new Runnable() {

            public void run() {
                // request failed
                InviteFriendsActivity.this.onBackPressed();
            }
        });
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.pelviria.core.web.WebApiClientListener#onException(java.lang.Exception)
     */
    @Override
    public void onException(Exception e) {
        runOnUiThread(new Runnable() {

            public void run() {
                // request failed
                InviteFriendsActivity.this.onBackPressed();
            }
        });
    }

    //**********************************************************************************************

    private void sendRequestDialog() {

        // Parameters for the Facebook requests dialog. A "filters" value of app_non_users limits
        // the friend picker to people who don't use the app.
        Bundle params = new Bundle();
        params.putString("title", "Aplicativo PelviRia"); //$NON-NLS-1$ //$NON-NLS-2$
        params.putString("message", "Baixe o aplicativo PelviRia, divirta-se e ganhe os melhores prêmios!"); //$NON-NLS-1$ //$NON-NLS-2$
        params.putString("filters", "app_non_users"); //$NON-NLS-1$ //$NON-NLS-2$

        WebDialog requestsDialog = (new WebDialog.RequestsDialogBuilder(this,
                Session.getActiveSession(),
                params)).setOnCompleteListener(new WebDialog.OnCompleteListener() {

            @Override
            public void onComplete(Bundle values,
                    FacebookException error) {
                // Any error closes the screen, and only a cancel by the user skips the connection
                // toast.
                if (error != null) {
                    if (error instanceof FacebookOperationCanceledException) {
                        // cancelled by the user: no message
                    } else {
                        Toast.makeText(getApplicationContext(),
                                "Problema de conexão!", //$NON-NLS-1$
                                Toast.LENGTH_SHORT).show();
                    }
                    InviteFriendsActivity.this.onBackPressed();
                } else {
                    // No "request" value means no invitation was sent, so the screen closes.
                    // Otherwise the recipients are read from the same bundle.
                    final String requestId = values.getString("request"); //$NON-NLS-1$
                    if (requestId != null) {
                        saveInvitedFriends(values);
                    } else {

                        InviteFriendsActivity.this.onBackPressed();
                    }
                }
            }

        }).build();

        // The dialog is always built, but it is shown only while the activity is resumed.
        if (!isClosed) {
            requestsDialog.show();
        }

    }

    //**********************************************************************************************

    private void saveInvitedFriends(Bundle values) {

        // Reads the consecutive keys to[0], to[1] and onward, and stops at the first missing
        // index. A bundle with to[0] and to[1] gives two ids; if to[1] is missing, to[2] and later
        // are dropped.
        int counter = 0;
        boolean flag = true;

        List<String> invitedIds = new ArrayList<String>();

        // collect the invited ids: "to[0]", "to[1]", ... until one is missing
        while (flag) {
            String invitedId = values.getString("to[" + counter + "]"); //$NON-NLS-1$ //$NON-NLS-2$
            if (invitedId == null) {
                flag = false;
            } else {
                invitedIds.add(invitedId);
                counter++;
            }
        }

        // Passed as a String[]. The request also carries the stored profile's token, so a stored
        // profile has to exist when this runs.
        String[] idsarray = new String[invitedIds.size()];
        invitedIds.toArray(idsarray);

        // webrequest
        new WebApiClient(PelviRiaApplication.WEB_API_URL, this)
                .accumulate("Token", ((PelviRiaApplication) getApplication()).getStorage().getUserProfile().getToken()) //$NON-NLS-1$
                .accumulate("InvitedFriendsIds", idsarray) //$NON-NLS-1$
                .execute("SaveInvitedFriends", "Account"); //$NON-NLS-1$ //$NON-NLS-2$

    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up acts like Back, and every item is reported as handled.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        return true;
    }

    //**********************************************************************************************

}
