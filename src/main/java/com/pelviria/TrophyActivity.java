/*
 * Shows the stored trophies in a grid, and tapping a cell toasts that trophy's description. On
 * creation it collects the IDs of trophies flagged as new and reports them to the web API as
 * received, ignoring the reply. The action bar's Up button acts like Back.
 */
package com.pelviria;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.MenuItem;
import com.pelviria.core.datamodel.AppTrophy;
import com.pelviria.core.storage.Storage;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.ui.TrophyAdapter;

import java.util.ArrayList;
import java.util.List;

public class TrophyActivity extends SherlockActivity {

	/**
	 * Static, so each tap can cancel the toast left by the previous tap, even one from an earlier
	 * instance of this screen.
	 */
	private static Toast localToast;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		setContentView(R.layout.activity_trophy_grid);

		final GridView grid = (GridView)findViewById(R.id.activity_trophy_layout);

		Storage storage = ((PelviRiaApplication)getApplication()).getStorage();
		AppTrophy[] trophies = storage.getTrophies();


		final ListAdapter adapter = new TrophyAdapter(getApplicationContext(), trophies);
		
		grid.setAdapter(adapter);
		// Clearing animations on recycled cells stops a reused view from carrying on an animation
		// that belonged to another trophy.
		grid.setRecyclerListener(new AbsListView.RecyclerListener() {
			
			@Override
			public void onMovedToScrapHeap(View view) {
				view.clearAnimation();
			}
		});

		grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapterView,
					View view, int position, long l) {

				// Dismiss the current Toast if any
				if (localToast != null) {
					localToast.cancel();
				}
				
				// Show the description of the clicked trophy
				localToast =
						Toast.makeText(getApplicationContext(), 
								((AppTrophy)adapter.getItem(position)).getDescription(), 
								Toast.LENGTH_SHORT);
				localToast.show();
			}
		});
		
		// E.g. trophies 3, 5 and 7 with new flags true, false, true yield [3, 7].
		List<Integer> trophyIds = new ArrayList<Integer>();
		for (AppTrophy trophy : trophies) {
			
			if (trophy.isIsNew())
				trophyIds.add(trophy.getTrophyId());
		}
		
		// No request is sent when nothing is new.
		if (trophyIds.size() > 0) {
			
			Integer[] trophyIdsArray = trophyIds.toArray(new Integer[trophyIds.size()]);
			
			// All three callbacks are empty, so success and failure look the same here and local
			// storage is not changed.
			new WebApiClient("https://api.survey-app.example/", new WebApiClientListener() {

				@Override
				public void onResponse(JsonReader jsonReader) {
				
				}

				@Override
				public void onServerError(JsonReader jsonReader) {
					
				}

				@Override
				public void onException(Exception ex) {
					
				}
			}).accumulate("Token", storage.getUserProfile().getToken())
			  .accumulate("TrophiesIds", trophyIdsArray)
			  .execute("MarkTrophiesAsReceived", "Account");
		}
		
	
	}

	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        // Respond to the action bar's Up/Home button
	        case android.R.id.home:
	            onBackPressed();
	            break;
	    }
	    // True is returned for every item, including ones not handled here.
	    return true;
	}
	
}
