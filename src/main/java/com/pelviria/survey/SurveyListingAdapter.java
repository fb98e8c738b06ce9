/*
 * Fills a list with one row per survey, showing its title, its expiry date, its points and an icon
 * chosen by survey type. Each row is inflated from the given layout and styled with the
 * application's default typeface. setSurveys replaces the list's contents in place.
 */
package com.pelviria.survey;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelviria.PelviRiaApplication;
import com.pelviria.R;
import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.core.web.JsonReader;

import java.text.SimpleDateFormat;
import java.util.List;

public class SurveyListingAdapter extends ArrayAdapter<AppSurvey> {

	Context context;
	int layoutResourceId;

	/**
	 * The same list is handed to the ArrayAdapter superclass, so getView and setSurveys work on
	 * the list the adapter counts.
	 */
	List<AppSurvey> data = null;

	public SurveyListingAdapter(Context context, int layoutResourceId, List<AppSurvey> data) {
		super(context, layoutResourceId, data);
		this.layoutResourceId = layoutResourceId;
		this.context = context;
		this.data = data;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
	  // The context must be an Activity, since both the inflater and the application are reached
	  // through that cast.
	  LayoutInflater inflater = ((Activity) context).getLayoutInflater();
	  // Inflates a new row on every call, so convertView is never used.
	  View row = inflater.inflate(layoutResourceId, parent, false);

	  ImageView imgIcon = (ImageView) row.findViewById(R.id.activity_survey_listing_row_imgIcon);
	  TextView txtTitle = (TextView) row.findViewById(R.id.activity_survey_listing_row_txtTitle);
	  TextView txtDetails = (TextView) row.findViewById(R.id.activity_survey_listing_row_surveyInfo);
	  TextView txtPoints = (TextView) row.findViewById(R.id.activity_survey_listing_row_points);

	  AppSurvey survey = data.get(position);
	  txtTitle.setText(survey.getSurveyTitle());
	  PelviRiaApplication application = (PelviRiaApplication)((Activity)context).getApplication();
	  txtTitle.setTypeface(application.getDefaultTypeface(), Typeface.BOLD);
	  txtDetails.setTypeface(application.getDefaultTypeface());
	  
	  // The end date string is parsed by JsonReader and shown as day/month/two-digit year.
	  SimpleDateFormat endDate = new SimpleDateFormat("dd/MM/yy");
	  String detailsOutput = "Expira em: " + endDate.format(JsonReader.parseStringAsDate(survey.getEndDate()));
	  
	  txtDetails.setText(detailsOutput);
	  txtPoints.setText(String.valueOf(survey.getPoints()));
	  // Questionnaires, quizzes and feedback surveys each get their own colored icon; any other
	  // type falls back to the green one.
	  switch (survey.getType()){
	  case QUESTIONNAIRE:
		  imgIcon.setImageResource(R.drawable.seems_red);
		  break;
	  case QUIZ:
		  imgIcon.setImageResource(R.drawable.seems_blue);
		  break;
	  case FEEDBACK:
		  imgIcon.setImageResource(R.drawable.seems_yellow);
		  break;
	  default:
		  imgIcon.setImageResource(R.drawable.seems_green);
		  break;
	  }
	   return row;
	}

	public void setSurveys(List<AppSurvey> surveys) {
		
		// Clears and refills the shared list rather than replacing it, so the superclass keeps
		// seeing the same list object.
		data.clear();
		data.addAll(surveys);
		
	}

}
