/*
 * Lists surveys and lets the user fetch one more survey by entering a code. A loader fills the
 * adapter behind an animated list, and tapping a row opens that survey by its schedule id. The
 * code button sends the user's token and the upper-cased code to a web API from a background task,
 * with this fragment given as the client's listener. onResponse stores the returned survey and
 * opens it, while onServerError and onException take no action, so the screen stays as it was.
 */
package com.pelviria.main;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.SherlockFragment;
import com.nhaarman.listviewanimations.swinginadapters.prepared.SwingBottomInAnimationAdapter;
import com.pelviria.PelviRiaApplication;
import com.pelviria.R;
import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.core.web.JsonReader;
import com.pelviria.core.web.WebApiClient;
import com.pelviria.core.web.WebApiClientListener;
import com.pelviria.survey.SurveyActivity;
import com.pelviria.survey.SurveyListingAdapter;
import com.pelviria.tasks.SurveyLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SurveyListingFragment extends SherlockFragment implements WebApiClientListener
{
	/**
	 * Set in onCreateView and wrapped by the animation adapter; the loader callbacks and the row
	 * click listener all act on this same instance.
	 */
	private SurveyListingAdapter adapter;

	public SurveyListingFragment()
	{}

	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		// Loader id 0; an existing loader with this id is reused and its data redelivered.
		getLoaderManager().initLoader(0, null, new SurveyLoaderManager());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// Starts empty, so the empty view shows until the loader's surveys arrive.
		List<AppSurvey> surveys = new ArrayList<AppSurvey>();

		View rootView = inflater.inflate(R.layout.activity_survey_listing, container, false);

		adapter = new SurveyListingAdapter(getActivity(), R.layout.activity_survey_listing_row, surveys);

		// swingbottomin animation initialization
		SwingBottomInAnimationAdapter animAdapter = new SwingBottomInAnimationAdapter(adapter);
		ListView surveyListView = (ListView)rootView.findViewById(R.id.activity_survey_listing_listview);
		animAdapter.setAbsListView(surveyListView);
		surveyListView.setEmptyView(rootView.findViewById(R.id.activity_survey_listing_empty));

		surveyListView.setAdapter(animAdapter);
		surveyListView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		// In single-choice mode only one row can be checked, and row 0 is marked as that row from
		// the start.
		surveyListView.setItemChecked(0, true);
		surveyListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The schedule id, not another survey field, is what SurveyActivity receives under
				// ARG_SURVEY_ID.
				int surveyId = adapter.getItem(position).getSurveyScheduleId();
				startSurveyActivity(surveyId);
			}
		});

		initializeFeedbackRetrieval(rootView);

		return rootView;
	}

	public void updateSurveyListing()
	{
		if(null != adapter)
		{
			// Posted to the UI thread so the loader callback or any other thread can trigger the
			// redraw.
			getActivity().runOnUiThread(new Runnable()
			{
				@Override
				public void run()
				{
					adapter.notifyDataSetChanged();
					Log.d("TAG", "Updating " + adapter.getCount());
				}
			});
		}
	}

	private void initializeFeedbackRetrieval(View rootView)
	{
		TextView button = (TextView)rootView.findViewById(R.id.activity_survey_listing_feedback_button);
		final EditText editText = (EditText)rootView.findViewById(R.id.activity_survey_listing_feedback_edittext);

		// Token and code are read at the moment of the tap; the code is upper-cased with
		// Locale.ROOT so, for example, "ab12" is sent as "AB12" whatever the device language.
		button.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The request runs off the main thread; its outcome comes back through this
				// fragment's listener methods, not through the task's return value.
				new AsyncTask<WebApiClient, Integer, Boolean>()
				{
					@Override
					protected Boolean doInBackground(WebApiClient... params)
					{
						params[0].execute("RetrieveFeedbackSurvey", "Survey");
						return null;
					}
				}.execute(new WebApiClient("https://api.survey-service.example/", SurveyListingFragment.this)
						.accumulate("Token",
								((PelviRiaApplication)getActivity().getApplication()).getStorage().getUserProfile()
										.getToken())
						.accumulate("Code", editText.getText().toString().toUpperCase(Locale.ROOT)));
			}
		});
	}

	private void startSurveyActivity(int surveyId)
	{
		Intent i = new Intent(getActivity().getApplicationContext(), SurveyActivity.class);
		i.putExtra(SurveyActivity.ARG_SURVEY_ID, surveyId);
		startActivity(i);
	}

	private class SurveyLoaderManager implements LoaderManager.LoaderCallbacks<List<AppSurvey>>
	{
		@Override
		public Loader<List<AppSurvey>> onCreateLoader(int arg0, Bundle arg1)
		{
			return new SurveyLoader(getActivity());
		}

		@Override
		public void onLoadFinished(Loader<List<AppSurvey>> loader, List<AppSurvey> surveys)
		{
			adapter.setSurveys(surveys);
			updateSurveyListing();
		}

		@Override
		public void onLoaderReset(Loader<List<AppSurvey>> loader)
		{}
	}

	@Override
	public void onResponse(JsonReader response)
	{
		// Wrapped in a one-element array because addSurveys takes an array.
		AppSurvey survey = response.getObject("Survey", AppSurvey.class);
		AppSurvey[] surveys = { survey };
		((PelviRiaApplication)getActivity().getApplication()).getStorage().addSurveys(surveys);
		// Opens the fetched survey right after it is stored, using its schedule id as the list
		// rows do.
		startSurveyActivity(survey.getSurveyScheduleId());
	}

	@Override
	public void onServerError(JsonReader response)
	{}

	@Override
	public void onException(Exception exc)
	{}
}
