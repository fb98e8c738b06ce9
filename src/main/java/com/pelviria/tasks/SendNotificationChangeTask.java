/*
 * Tells the web API which notifications the user has read. doInBackground takes the read
 * notifications from the application's Storage, turns them into an array of NotificationId values
 * and sends it with the token. A response is only logged and local notification state is not
 * changed here; server errors also go to the application's error handler.
 */
package com.pelviria.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.pelviria.PelviRiaApplication;
import com.pelviria.core.datamodel.AppUserNotification;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

import java.util.List;

/**
 * AsyncTask to mark the read notifications in the web at background thread
 */
public class SendNotificationChangeTask extends AsyncTask <PelviRiaApplication, Integer, Boolean> implements WebApiClientListener {

	private static String TAG = "NOTIFICATION_SENDER";
	private PelviRiaApplication application;
	private List<AppUserNotification> notifications;
	
	@Override
	protected Boolean doInBackground(PelviRiaApplication... params) {
		WebApiClient webAPI;
		application = params[0];
		Storage storage = application.getStorage();
		notifications = storage.getReadNotifications();
		// With no read notifications, no request is made.
		if(notifications.size() <= 0) return true;
		
		long[] notificationIds = new long[notifications.size()];
		// Ids keep list order, so notifications with ids 7 and 9 give [7, 9].
		for(int i = 0 ; i < notifications.size() ; i++){
			notificationIds[i] = notifications.get(i).NotificationId;
		}
		
		webAPI = new WebApiClient("https://api.surveys.example/", this);
		
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
		.accumulate("NotificationsIds", notificationIds)
		.execute("MarkNotificationsAsRead", "Account");
		
		return true;
	}


	@Override
	public void onServerError(JsonReader response) {
		Log.d(TAG, response.toString());
		application.handleErrorResponse(response);
	}

	@Override
	public void onResponse(JsonReader response) {
		Log.d(TAG, response.toString());
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
		Log.d(TAG, "exception");
	}

}
