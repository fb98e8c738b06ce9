/*
 * Pulls newly scheduled surveys from the web API and adds them to Storage, guarded by a server
 * timestamp. The request carries the token and the stored survey last-update value. onResponse
 * compares that value with the server's ServerTimeUtc and acts only when the stored one is older.
 */
package com.pelviria.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;

/**
 * AsyncTask to load the new surveys in background
 */
public class LoadSurveysTask extends AsyncTask <Storage, Integer, Boolean> implements WebApiClientListener {

	private Storage storage;
    private OnTaskCompletedListener listener;
	
    public LoadSurveysTask(OnTaskCompletedListener listener){
        this.listener = listener;
    }

	@Override
	protected Boolean doInBackground(Storage... params) {
		WebApiClient webAPI;
		storage = params[0];
		webAPI = new WebApiClient("https://api.surveys.example/", this);
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
		.accumulate("LastUpdate", storage.getSurveyLastUpdate())
		.execute("RetrieveScheduledSurveys", "Survey");
		return true;
	}


	@Override
	public void onServerError(JsonReader response) {
		Log.d("LOADER", "error");
	}

	@Override
	public void onResponse(JsonReader response) {
		String lastUpdate = response.getString("ServerTimeUtc");
		//FIXME: If there is no surveys yet, still creates a new LastUpdate with current timestamp
		
		if(JsonReader.parseStringAsDate(storage.getSurveyLastUpdate()).before(JsonReader.parseStringAsDate(lastUpdate))) {
			// Locking on the shared Storage keeps the timestamp change and the survey insert
			// together for any other code that synchronizes on the same object. The timestamp is
			// written before the surveys are parsed.
			synchronized(storage){
				storage.setSurveyLastUpdate(lastUpdate);
			
				AppSurvey[] surveys = response.getObject("Surveys", AppSurvey[].class);
				
				if(surveys.length > 0){
					storage.addSurveys(surveys);
					// The listener receives 0 rather than a count, and is called only when at
					// least one survey was added.
					listener.onTaskCompleted(0);
				}
			}
		}
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
		Log.d("LOADER", "exception");
	}

}
