/*
 * Posts a user comment to Facebook through the app's "ShareOnFacebook" call on the "Account"
 * service, sending along the active session's access token. Each lifecycle callback is forwarded
 * to UiLifecycleHelper so the Facebook SDK can follow the session. onResume picks a layout from
 * the session state and requests publish permission at most once; the send button then calls
 * shareOnFacebook. The activity is its own WebApiClientListener: success stores the new points and
 * next share time, and every outcome returns to the previous screen on the UI thread.
 */
package com.pelviria;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.facebook.Session;
import com.facebook.UiLifecycleHelper;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

import java.util.Arrays;
import java.util.Date;

public class ShareOnFacebookActivity extends SherlockActivity implements WebApiClientListener
{
	private UiLifecycleHelper uiHelper;
	private boolean isClosed = false;
	/**
	 * Set after the first publish permission request, so a later resume still lacking the
	 * permission leaves the screen instead of asking again.
	 */
	private boolean alreadyRequested = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		uiHelper = new UiLifecycleHelper(this, null);
		uiHelper.onCreate(savedInstanceState);

	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);

	    // Stays on the loading layout until onResume has checked the session.
	    setContentView(R.layout.activity_loading);
	}

	@Override
	public void onResume() {
	    super.onResume();
	    uiHelper.onResume();

	    // onResume runs again when the permission request returns through onActivityResult, so the
	    // session and its permissions are checked afresh on each resume.
	    final Session session = Session.getActiveSession();
        if (session.isOpened())
        {
            setContentView(R.layout.activity_share_ok);

            if (!session.getPermissions().contains("publish_actions"))
            {
            	// asked before, have wall-post permissions though?
            	if (alreadyRequested)
            		onBackPressed();
            	else
            	{
	            	session.requestNewPublishPermissions(new Session.NewPermissionsRequest(this, Arrays.asList("publish_actions")));
	            	alreadyRequested = true;
            	}
            }

            // These views exist only after activity_share_ok has been set above.
            final EditText comments = (EditText) ShareOnFacebookActivity.this.findViewById(R.id.activity_share_comments);
            final Button send = (Button) ShareOnFacebookActivity.this.findViewById(R.id.activity_share_send);

            send.setOnClickListener(new View.OnClickListener()
    		{
    			@Override
    			public void onClick(View v)
    			{
    				// Swapping to the loading layout removes the send button, so it cannot be
    				// pressed again while the request is pending.
    				setContentView(R.layout.activity_loading);
                    shareOnFacebook(session.getAccessToken(), comments.getText().toString());
    			}
    		});
        }
        else
        	setContentView(R.layout.activity_share_fail);
	}

	@Override
	public void onPause() {
	    super.onPause();
	    uiHelper.onPause();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	    super.onActivityResult(requestCode, resultCode, data);
	    uiHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onDestroy() {
	    super.onDestroy();
	    uiHelper.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	    super.onSaveInstanceState(outState);
	    uiHelper.onSaveInstanceState(outState);
	}

	private void shareOnFacebook(final String facebookToken, final String comments)
	{
		// Get storage
		PelviRiaApplication app = ((PelviRiaApplication) getApplication());
		Storage storage = app.getStorage();

		// Make request
		WebApiClient webAPI = new WebApiClient("https://api.service.example/", this);

		// Sends the app's user token together with the Facebook token and the typed comment.
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
			  .accumulate("FacebookToken", facebookToken).accumulate("Comments", comments)
			  .execute("ShareOnFacebook", "Account");
	}

	@Override
	public void onResponse(JsonReader response)
	{
		Storage storage = ((PelviRiaApplication) getApplication()).getStorage();
		Long points = response.get("UpdatedUserPoints").getAsLong();

		// Storage keeps the next allowed share time given by the server along with the updated
		// point balance.
		Date nextShareTime = response.getDate("NextFacebookShareTime");
		storage.setNextFacebookShareTime(nextShareTime);

        storage.updatePoints(points);

		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				Toast.makeText(ShareOnFacebookActivity.this, "Compartilhamento feito com sucesso!", Toast.LENGTH_SHORT).show();
				onBackPressed();
			}
		});
	}

	@Override
	public void onServerError(JsonReader response)
	{
		// Server errors and exceptions both return to the previous screen without showing a
		// message.
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				onBackPressed();
			}
		});
	}

	@Override
	public void onException(Exception exc)
	{
		runOnUiThread(new Runnable()
		{
			@Override
			public void run()
			{
				onBackPressed();
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
		case android.R.id.home:
            onBackPressed();
			break;
		}

		return true;
	}
}
