/*
 * Reports a share action to the web API and stores the points value it returns. doInBackground
 * sends just the token, and onResponse passes UpdatedUserPoints to Storage. Unlike the other
 * sending tasks, a server error here is only logged and is not passed to the application's error
 * handler.
 */
package com.pelviria.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.pelviria.PelviRiaApplication;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

/**
 * AsyncTask to save items in web at background thread
 */
public class ShareOnFacebookTask extends AsyncTask <PelviRiaApplication, Integer, Boolean> implements WebApiClientListener {

	private static String TAG = "FACEBOOK_SHARE";
	private PelviRiaApplication application;
	
	@Override
	protected Boolean doInBackground(PelviRiaApplication... params) {
		WebApiClient webAPI;
		application = params[0];
		Storage storage = application.getStorage();
		webAPI = new WebApiClient("https://api.surveys.example/", this);
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
		.execute("ShareOnFacebook", "Account");
		return true;
	}


	@Override
	public void onServerError(JsonReader response) {
		Log.d(TAG, response.toString());
	}

	@Override
	public void onResponse(JsonReader response) {
		// The server's value is read as a long and passed to updatePoints as is.
		Long points = response.get("UpdatedUserPoints").getAsLong();
		application.getStorage().updatePoints(points);
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
		Log.d(TAG, "exception");
	}

}
