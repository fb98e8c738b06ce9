/*
 * Sends the user's pending feedback, with a description of the device, to the web API.
 * doInBackground does nothing unless the stored Feedback is SCHEDULED. A successful response
 * stores the next allowed feedback time and the new points total. Both a success and a too-early
 * server error mark the feedback submitted and write it back through scheduleFeedback.
 */
package com.pelviria.tasks;

import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;

import com.pelviria.PelviRiaApplication;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.feedback.Feedback;

import java.util.Date;

/**
 * AsyncTask to send the scheduled feedback to the web at background thread
 */
public class SendFeedbackTask extends AsyncTask <PelviRiaApplication, Integer, Boolean> implements WebApiClientListener {

	private static String TAG = "FEEDBACK_SENDER";
	private PelviRiaApplication application;
	private Feedback feedback;
	
	@Override
	protected Boolean doInBackground(PelviRiaApplication... params) {
		WebApiClient webAPI;
		application = params[0];
		Storage storage = application.getStorage();
		feedback = storage.getFeedback();
		if(feedback.getStatus() != Feedback.STATUS.SCHEDULED) return true;
		webAPI = new WebApiClient("https://api.surveys.example/", this);
		// Release "10", SDK 29 and model "M1" give "Android 10 - API Level 29 (M1)". A null
		// release drops only the version number, and a null model drops the whole API-level part.
		String system = "Android";
		if (Build.VERSION.RELEASE != null) { system+= " " + Build.VERSION.RELEASE; }
		if (Build.MODEL != null) {
		    system+= " - API Level " + Build.VERSION.SDK_INT + " (" + Build.MODEL + ")";
		}
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
		.accumulate("Title", feedback.getTitle())
		.accumulate("Message", feedback.getMessage())
		.accumulate("MobileOperatingSystem", system)
		.execute("SendFeedback", "Account");
		return true;
	}


	@Override
	public void onServerError(JsonReader response) {
		Log.d(TAG, response.toString());
		application.handleErrorResponse(response);
		// This exception type means the wait before the next feedback has not passed. It is
		// handled like a success, so the stored feedback is marked submitted instead of staying
		// SCHEDULED for the next run.
		if(response.getString("ExceptionType")
				.equals("PelviRia.Business.Membership.Exceptions.NextFeedbackTimeNotReachedException")) {
			feedback.setAsSubmitted();
			application.getStorage().scheduleFeedback(this.feedback);
		}
	}

	@Override
	public void onResponse(JsonReader response) {
		// The stored next feedback time comes from the response, and the feedback status and
		// points are updated after it.
		Date nextFeedbackTime = response.getDate("NextFeedbackTime");
		application.getStorage().setNextFeedbackTime(nextFeedbackTime);
		feedback.setAsSubmitted();
		application.getStorage().scheduleFeedback(this.feedback);
		Long points = response.get("UpdatedUserPoints").getAsLong();
		application.getStorage().updatePoints(points);
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
		Log.d(TAG, "exception");
	}

}
