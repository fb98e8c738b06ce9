/*
 * Fetches new notifications from the web API for the stored user and merges them into Storage.
 * doInBackground keeps its Storage argument in a field and sends the request. The
 * WebApiClientListener callbacks then read that field, so they depend on doInBackground having set
 * it first.
 */
package com.pelviria.tasks;

import android.os.AsyncTask;

import com.pelviria.core.datamodel.AppUserNotification;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

/**
 * AsyncTask to load the notifications in background
 */
public class LoadNotificationsTask extends AsyncTask <Storage, Integer, Boolean> implements WebApiClientListener {

	private Storage storage;
    private OnTaskCompletedListener listener;
	
    public LoadNotificationsTask(OnTaskCompletedListener listener){
        this.listener = listener;
    }

	@Override
	protected Boolean doInBackground(Storage... params) {
		WebApiClient webAPI;
		storage = params[0];
		webAPI = new WebApiClient("https://api.surveys.example/", this);
		// Sends the stored notification last-update marker and caps the count at 50 per request.
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
		.accumulate("LastUpdate", storage.getNotificationLastUpdate())
		.accumulate("MaxCount", 50)
		.execute("GetNotifications", "Account");
		return true;
	}


	@Override
	public void onServerError(JsonReader response) {}

	@Override
	public void onResponse(JsonReader response) {
		String lastUpdate;
		AppUserNotification[] notifications = 
				response.getObject("Notifications", AppUserNotification[].class);
		// The listener gets the new-notification count only when something arrived, but the server
		// time below is saved either way, so the next request starts from it. A server error or
		// exception leaves the marker unchanged.
		if(notifications.length > 0){
			storage.addNotifications(notifications);
			listener.onTaskCompleted(storage.getNewNotificationCount());
		}
		lastUpdate = response.getString("ServerTimeUtc");
		storage.setNotificationLastUpdate(lastUpdate);
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
	}

}
