/*
 * Shows one survey as a row of swipeable pages: an intro page, one page per question, and a finish
 * page. The survey id comes from the launching intent and is looked up in the application's
 * storage. The activity keeps that survey and hands it out through getSurvey to the page fragments
 * the pager adapter builds. finishSurvey starts sending the answers in the background and then
 * leaves with the same back animation as the up button.
 */
package com.pelviria.survey;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
import com.pelviria.PelviRiaApplication;
import com.pelviria.R;
import com.pelviria.core.datamodel.AppQuestion;
import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.survey.question.QuestionBaseFragment;
import com.pelviria.survey.question.QuestionDefaultFragment;
import com.pelviria.survey.question.QuestionFinishFragment;
import com.pelviria.survey.question.QuestionIntroFragment;
import com.pelviria.survey.question.QuestionOpenFragment;
import com.pelviria.tasks.SendAnswerTask;
import com.pelviria.ui.QuestionViewPager;

import java.util.Locale;

public class SurveyActivity extends SherlockFragmentActivity {
	
	public static final String ARG_SURVEY_ID = "arg_survey_id";
	
	SectionsPagerAdapter mSectionsPagerAdapter;
	QuestionViewPager mViewPager;
	
	private AppSurvey survey;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		int surveyId = getIntent().getExtras().getInt(ARG_SURVEY_ID);
		// The survey loaded here backs getSurvey, getCount, getItem and getPageTitle, so it must
		// be set before the adapter is attached below.
		survey = ((PelviRiaApplication)getApplication()).getStorage().getSurveyById(surveyId);

		setContentView(R.layout.activity_survey);

		mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());
		mViewPager = (QuestionViewPager) findViewById(R.id.pager);
		mViewPager.setAdapter(mSectionsPagerAdapter);

	}
	
	public AppSurvey getSurvey(){
		return survey;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item){
		// Only the up (home) item is handled, and it behaves like the back button; true is
		// returned for every item, so no item reaches the default handling.
		switch (item.getItemId()){
		case android.R.id.home:
			onBackPressed();
		}
		
		return true;
	}

	@Override
	public void onBackPressed(){
		super.onBackPressed();
		// Plays the backward slide after the back action, so leaving through up, back or
		// finishSurvey looks the same.
		overridePendingTransition(R.anim.slide_in_back, R.anim.slide_out_back);
	}
	
	public void finishSurvey(){
		// A repeated call while the activity is already finishing does not start a second
		// SendAnswerTask.
		if (!this.isFinishing()){
			new SendAnswerTask().execute((PelviRiaApplication)getApplication());
			onBackPressed();
		};
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}


	public class SectionsPagerAdapter extends FragmentPagerAdapter {

		public SectionsPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			
			Fragment fragment = null;
			Bundle args = new Bundle();
			// Converts page position to question index because page 0 is the intro.
			args.putInt(QuestionBaseFragment.ARG_QUESTION_NUMBER, position-1);
			
			// Page layout for a survey of 3 questions: page 0 is the intro, pages 1 to 3 show
			// question indexes 0 to 2, and page 4 is the finish page.
			if (position == 0){
				fragment = new QuestionIntroFragment();
			} else {
				
				// Any position past the last question, such as 4 when there are 3 questions, gets
				// the finish page, which receives no arguments.
				if (position >= survey.getQuestions().length+1){
					fragment = new QuestionFinishFragment();
				} else {
					
					AppQuestion q = survey.getQuestions()[position-1];
					switch (q.getTypeEnum()){
					case Open:
						fragment = new QuestionOpenFragment();
						fragment.setArguments(args);
						break;
							
					default:
						fragment = new QuestionDefaultFragment();
						fragment.setArguments(args);
					}
				}
			}
			
			return fragment;
		}

		@Override
		public int getCount() {
			// Adds the intro and finish pages to the question count, so 3 questions give 5 pages.
			return survey.getQuestions().length + 2;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			Locale l = Locale.getDefault();

			String title = "";
			// Question pages are titled with their 1-based position, so page 2 of a 3-question
			// survey reads as question 2 of 3; the intro and finish pages get an empty title.
			if (position != 0 && position != survey.getQuestions().length+1){
				title  = "Quest\u00e3o " + position + " de " + survey.getQuestions().length; 
				 
			} else if (position == 0){
				title = "";
			} else if (position == survey.getQuestions().length+1){
				title = "";
			}

			return title;
		}
	}

}
