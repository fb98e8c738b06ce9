/*
 * Requests the user's rank from the web API and replaces the stored UserRanking with the result.
 * doInBackground saves its Storage argument for the callbacks and sends only the token. onResponse
 * reads rank, points and progress for the all-time, monthly and trimestral periods into a fresh
 * UserRanking and stores it.
 */
package com.pelviria.tasks;

import android.os.AsyncTask;
import android.util.Log;

import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.profile.UserRanking;

/**
 * AsyncTask to load the user ranking in background
 */
public class LoadRankingTask extends AsyncTask <Storage, Integer, Boolean> implements WebApiClientListener {

	private Storage storage;
    private OnTaskCompletedListener listener;
	
    public LoadRankingTask(OnTaskCompletedListener listener){
        this.listener = listener;
    }

	@Override
	protected Boolean doInBackground(Storage... params) {
		WebApiClient webAPI;
		storage = params[0];
		webAPI = new WebApiClient("https://api.surveys.example/", this);
		webAPI.accumulate("Token", storage.getUserProfile().getToken())
		.execute("GetUserRank", "Ranking");
		return true;
	}


	@Override
	public void onServerError(JsonReader response) {
		// Only a debug line is logged, and the stored ranking stays as it was.
		Log.d("TAG", "update ranking err");
	}

	@Override
	public void onResponse(JsonReader response) {
		
		// A new object is built on each response, so the stored ranking is swapped as a whole
		// rather than patched field by field. Ranks and points are read as longs and progress
		// values as floats.
		UserRanking ranking = new UserRanking();
		ranking.setAllTimeRank(response.get("AllTimeRank").getAsLong());
		ranking.setAllTimePoints(response.get("AllTimePoints").getAsLong());
		ranking.setAllTimeProgress(response.get("AllTimeProgress").getAsFloat());
		
		ranking.setMonthlyRank(response.get("MonthlyRank").getAsLong());
		ranking.setMonthlyPoints(response.get("MonthlyPoints").getAsLong());
		ranking.setMonthlyProgress(response.get("MonthlyProgress").getAsFloat());
		
		ranking.setTrimestralRank(response.get("TrimestralRank").getAsLong());
		ranking.setTrimestralPoints(response.get("TrimestralPoints").getAsLong());
		ranking.setTrimestralProgress(response.get("TrimestralProgress").getAsFloat());
		
		storage.setUserRanking(ranking);
	}

	@Override
	public void onException(Exception exception) {
		exception.printStackTrace();
	}

}
