/*
 * Shows a text document fetched from the server. onCreate puts up a loading layout, picks an
 * action name from the intent's data URI, and starts a request with this activity as the listener.
 * On success the loading layout is swapped for the information layout and filled with the
 * response's Text field. On a server error or exception, a short toast explains the failure and
 * the screen goes back. Every callback posts to the UI thread because it touches views or shows a
 * toast.
 */
package com.pelviria;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

public class InformationActivity extends SherlockActivity implements WebApiClientListener {

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ActionBar actionBar = getSupportActionBar();
        // Turns on the Up arrow, which onOptionsItemSelected handles like Back.
        actionBar.setDisplayHomeAsUpEnabled(true);

        // set content view
        setContentView(R.layout.activity_loading);

        // Stays empty when the URI matches neither known type.
        String action = ""; //$NON-NLS-1$

        Uri uri = getIntent().getData();

        // With no data URI no request is made, and the loading layout stays on screen.
        if (uri != null) {
            String url = uri.toString();
            String infoType = url.substring((url.indexOf("@") + 1)); //$NON-NLS-1$
            Log.d("TAG", infoType); //$NON-NLS-1$

            // TERMOS DE USO
            if (infoType.equals("info://Termos de Uso")) { //$NON-NLS-1$
                // Sets the title and the server action. The match is exact, spaces and accents
                // included.
                actionBar.setTitle("Termos de Uso"); //$NON-NLS-1$
                action = "RetrieveTermsOfUse"; //$NON-NLS-1$
            } else if (infoType.equals("info://Política de Privacidade")) { //$NON-NLS-1$

                // POLITICA DE PRIVACIDADE
                actionBar.setTitle("Política de Privacidade"); //$NON-NLS-1$
                action = "RetrievePrivacyPolicy"; //$NON-NLS-1$
            }

            // webrequest
            new WebApiClient(PelviRiaApplication.WEB_API_URL, this).execute(action, "Account"); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.actionbarsherlock.app.SherlockActivity#onOptionsItemSelected(com.actionbarsherlock.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up in the action bar acts like Back. Returning true for every item marks each one as
        // handled.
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

    /* (non-Javadoc)
     * @see com.pelviria.core.web.WebApiClientListener#onResponse(com.pelviria.core.web.JsonReader)
     */
    @Override
    public void onResponse(final JsonReader response) {
        runOnUiThread(new Runnable() {

            // Replaces the loading layout; the information TextView can only be found after this
            // setContentView.
            public void run() {
                // Web request success: fill information
                setContentView(R.layout.activity_information);
                TextView information = (TextView) findViewById(R.id.activity_information_information);
                // The document is read from the response's Text field.
                information.setText(response.getString("Text")); //$NON-NLS-1$
            }
        });
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.pelviria.core.web.WebApiClientListener#onServerError(com.pelviria.core.web.JsonReader)
     */
    @Override
    public void onServerError(final JsonReader response) {
        runOnUiThread(new Runnable() {

            public void run() {
                // Web request failed: go back and tell the user
                Toast.makeText(InformationActivity.this.getApplicationContext(), "Erro. Tente novamente mais tarde", Toast.LENGTH_SHORT).show(); //$NON-NLS-1$
                // The toast uses the application context, so it stays visible after this activity
                // closes.
                InformationActivity.this.onBackPressed();
            }

        });
    }

    //**********************************************************************************************

    /* (non-Javadoc)
     * @see com.pelviria.core.web.WebApiClientListener#onException(java.lang.Exception)
     */
    @Override
    public void onException(Exception exception) {
        runOnUiThread(new Runnable() {

            public void run() {
                // Web request failed: go back and tell the user
                Toast.makeText(InformationActivity.this.getApplicationContext(), "Verifique sua conexão com a internet", Toast.LENGTH_SHORT).show(); //$NON-NLS-1$
                // Same as a server error, but with a message that points at the connection.
                InformationActivity.this.onBackPressed();
            }

        });
    }
    
    //**********************************************************************************************

}
