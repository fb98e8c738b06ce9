/*
 * Uploads the queued survey answers to the web API and applies the outcome locally. doInBackground
 * reads the queue from the application's Storage, copies it into an array and submits it with the
 * token. onResponse updates the user's points and removes each survey the server accepted, using
 * the application kept in a field.
 */
package com.pelviria.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.pelviria.PelviRiaApplication;
import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppSurveyResults;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

import java.util.List;

/**
 * AsyncTask to send the scheduled answers to the web at background thread
 */
public class SendAnswerTask extends AsyncTask <PelviRiaApplication, Integer, Boolean> implements WebApiClientListener {

	private static String TAG = "ANSWER_SENDER";
	private PelviRiaApplication application;
	private List<AppAnswer> scheduledAnswers;
	
	@Override
	protected Boolean doInBackground(PelviRiaApplication... params) {
		WebApiClient webAPI;
		application = params[0];
		Storage storage = application.getStorage();
		scheduledAnswers = storage.getScheduledAnswersQueue();
		webAPI = new WebApiClient("https://api.surveys.example/", this);
		// With an empty queue nothing is sent, so no callback fires.
		if(scheduledAnswers.isEmpty()) return true;
		// toArray fills this exactly sized array in place, in queue order.
		AppAnswer[] answers = new AppAnswer[scheduledAnswers.size()];
		scheduledAnswers.toArray(answers);
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
		.accumulate("Answers", answers)
		.execute("SubmitAnswers", "Survey");
		return true;
	}


	@Override
	public void onServerError(JsonReader response) {
		Log.d(TAG, response.toString());
		// Server errors go to the application's shared handler as well as to the log.
		application.handleErrorResponse(response);
	}

	@Override
	public void onResponse(JsonReader response) {
		Log.d(TAG, response.toString());
		
		Long points = response.get("UpdatedUserPoints").getAsLong();
		application.getStorage().updatePoints(points);
		
		AppSurveyResults[] results = response.getObject("Results", AppSurveyResults[].class);
		
		// Only results flagged Accepted are removed, by their SurveyContextId; rejected ones stay
		// in storage.
		for(AppSurveyResults result : results){
			if(result.Accepted){
				application.getStorage().removeSurveyCompletely(result.SurveyContextId);
			}
		}
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
		Log.d(TAG, "exception");
	}

}
