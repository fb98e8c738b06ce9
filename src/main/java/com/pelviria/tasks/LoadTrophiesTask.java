/*
 * Downloads the user's trophies and level name from the web API and stores them. doInBackground
 * saves its Storage argument for the callbacks and sends the token. Server errors and exceptions
 * leave storage untouched; an exception only prints its stack trace.
 */
package com.pelviria.tasks;

import android.os.AsyncTask;

import com.pelviria.core.datamodel.AppTrophy;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

/**
 * AsyncTask to load the trophies in background
 */
public class LoadTrophiesTask extends AsyncTask <Storage, Integer, Boolean> implements WebApiClientListener {

    private static final String TAG = "LOAD_TROPHIES";
	private Storage storage;
	private OnTaskCompletedListener listener;

    public LoadTrophiesTask(OnTaskCompletedListener listener){
        this.listener = listener;
    }

	@Override
	protected Boolean doInBackground(Storage... params) {
		WebApiClient webAPI;
		storage = params[0];
		webAPI = new WebApiClient("https://api.surveys.example/", this);
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
		.execute("GetUserTrophies", "Account");
		return true;
	}


	@Override
	public void onServerError(JsonReader response) {}

	@Override
	public void onResponse(JsonReader response) {

		// The whole array goes to renewTrophies in one call, then the level name from the same
		// response is stored.
		storage.renewTrophies(
				response.getObject("Trophies", AppTrophy[].class));
        storage.setLevelName(response.getString("LevelName"));
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
	}

}
