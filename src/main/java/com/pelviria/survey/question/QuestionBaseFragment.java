/*
 * Base for the survey's pager pages. onCreateView finds the activity's pager, inflates the
 * subclass layout, loads the question for this page and then lets the subclass build its body
 * before the back and next buttons are wired. Each button rebuilds the answer through
 * onCreateAnswer, carries the stored answering time over and moves the pager. Next only moves when
 * validation passes, and a failed validation turns swiping off. For question pages, the time the
 * page is visible is summed and added to the answer, which is saved to storage whenever the
 * fragment pauses.
 */
package com.pelviria.survey.question;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.pelviria.PelviRiaApplication;
import com.pelviria.R;
import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppQuestion;
import com.pelviria.survey.SurveyActivity;
import com.pelviria.ui.QuestionViewPager;

public abstract class QuestionBaseFragment extends Fragment {

	public static final String ARG_QUESTION_NUMBER = "question_number";
	public static final String ARG_QUESTION_ISFIRST = "question_isfirst";
	public static final String ARG_QUESTION_ISLAST = "question_islast";
	public static final String TAG = "QUESTION_FRAGMENT";

	private AppQuestion question;

	/**
	 * lastViewedTime marks when the page last became visible; viewedTime sums the milliseconds not
	 * yet added to the answer.
	 */
	private long lastViewedTime, viewedTime;

	private int questionNumber;

	private QuestionViewPager mParentViewPager;
	
	private Toast toast;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		viewedTime = 0;
		lastViewedTime = 0;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		mParentViewPager = (QuestionViewPager) getActivity().findViewById(R.id.pager);
		
		ViewGroup rootView = (ViewGroup) inflater.inflate(getBodyLayout(), container, false);

		// The question is loaded before initializeBody, so subclasses can call getQuestion while
		// building their views.
		loadQuestion();
		
		initializeBody(rootView);
		initializeFooter(rootView);

		return rootView;
	}

	public final void loadQuestion(){
		if (isQuestion()) {
			// ARG_QUESTION_NUMBER is the 0-based question index; question index 2 sits on page 3.
			questionNumber = getArguments().getInt(ARG_QUESTION_NUMBER);
			question = ((SurveyActivity) getActivity()).getSurvey().getQuestions()[questionNumber];
		}
	}
	
	public void initializeFooter(View rootView){
		Button back = (Button) rootView.findViewById(R.id.fragment_question_footer_buttonBack);
		Button forward = (Button) rootView.findViewById(R.id.fragment_question_footer_buttonNext);
		back.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// The keyboard is hidden and the answer is rebuilt before the page changes, so
				// input typed on this page is kept.
				hideSoftKeyboard();
				AppAnswer answer = onCreateAnswer();
				// The rebuilt answer keeps the answering time already saved in the old one.
				answer.AnsweringTime = question.getAnswer().AnsweringTime;
				question.setAnswer(answer);
				mParentViewPager.setPagingEnabled(true);
				// Question index i sits on page i+1, so page i is the previous page. Going back is
				// allowed even after a failed validation.
				mParentViewPager.setCurrentItem(questionNumber);
			}
		});

		forward.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideSoftKeyboard();
				AppAnswer answer = onCreateAnswer();
				answer.AnsweringTime = question.getAnswer().AnsweringTime;
				question.setAnswer(answer);
				if (validateAnswer()){
					// Question index i sits on page i+1, so i+2 is the next page. For example,
					// index 2 moves from page 3 to page 4.
					mParentViewPager.setCurrentItem(questionNumber + 2);
				}
			}

		});

	}

	public final QuestionViewPager getParentViewPager(){
		return mParentViewPager;
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

		// Only question pages are timed: becoming visible records the start time, and being hidden
		// adds the elapsed milliseconds.
		if (isQuestion()) {
			if (isVisibleToUser) {
				lastViewedTime = System.currentTimeMillis();
			} else {
				viewedTime += (System.currentTimeMillis() - lastViewedTime);
			}
		}
	}
	
	public abstract void initializeBody(View rootView);
	public abstract int getBodyLayout();
	public abstract boolean isQuestion();
	public abstract AppAnswer onCreateAnswer();

	public void onValidationFail(){
		// With paging off the user cannot swipe past an invalid answer; a later successful
		// validation or the back button turns it on again.
		mParentViewPager.setPagingEnabled(false);
	}
	
	private void onValidationSuccess(){
		mParentViewPager.setPagingEnabled(true);
	}
	
	public final boolean validateAnswer(){
		boolean valid = question.validateAnswer();

		if (valid){
			onValidationSuccess();
		} else {
			onValidationFail();
		}

		return valid;
	}

	@Override
	public void onPause() {
		super.onPause();

		saveAnswer();
	}

	public final void saveAnswer(){
		if (isQuestion()) {
			// Adds the pending visible time to the answer and resets the sum, so repeated pauses
			// never add the same interval twice.
			AppAnswer answer = question.getAnswer();
			answer.addAnsweringTime(viewedTime);
			viewedTime = 0;

			((PelviRiaApplication) getActivity().getApplication()).getStorage().addAnswer(answer);
		}
	}
	
	public AppQuestion getQuestion(){
		return question;
	}
	
	public void hideSoftKeyboard() {
		 View view = getActivity().getCurrentFocus();
	     
		 // The keyboard is only hidden when the focused view is a text box.
		 if (view != null && view instanceof EditText) {
		     InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		     imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	     }
	}
	
	public Toast getToast() {
		return toast;
	}
	
	public void setToast(Toast toast) {
		this.toast = toast;
	}
	
}
