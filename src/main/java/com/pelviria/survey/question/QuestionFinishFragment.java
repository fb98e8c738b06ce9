/*
 * Shows the closing page of a survey: a bold congratulation, fixed instructions, an image tinted
 * by survey type, and a sound played when the fragment is created. It answers nothing, so
 * onCreateAnswer gives null. The back button reopens paging and returns to the last question. The
 * next button submits the survey through the application's storage and then ends the survey
 * activity. The host activity must be a SurveyActivity and its application a PelviRiaApplication,
 * since both are cast.
 */
package com.pelviria.survey.question;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelviria.PelviRiaApplication;
import com.pelviria.R;
import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.core.storage.Storage;
import com.pelviria.media.SoundPlayer;
import com.pelviria.survey.SurveyActivity;

/**
 * Provides an finish question view. This view is shown as the last part of a
 * survey Provide instructions for user about what to do in a survey
 * 
 */
public class QuestionFinishFragment extends QuestionBaseFragment {

	@Override
	public boolean isQuestion() {
		return false;
	}

	@Override
	public AppAnswer onCreateAnswer() {
		return null;
	}

	@Override
	public int getBodyLayout() {
		return R.layout.activity_survey_finish;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Played in onCreate, so it sounds each time the fragment is created, before its view is
		// built.
		SoundPlayer sound = new SoundPlayer(getActivity()
				.getApplicationContext(), SoundPlayer.SOUND.TA_DA);
		sound.play();
	}

	/**
	 * this is the central part of view, dynamic generated needs the root view
	 * of fragment
	 */
	@Override
	public void initializeBody(View rootView) {

		final AppSurvey survey = ((SurveyActivity) getActivity()).getSurvey();

		// UI elements
		TextView title = (TextView) rootView
				.findViewById(R.id.activity_survey_finish_title);
		title.setTypeface(title.getTypeface(), Typeface.BOLD);

		TextView details = (TextView) rootView
				.findViewById(R.id.activity_survey_finish_details);

		ImageView img = (ImageView) rootView
				.findViewById(R.id.activity_survey_finish_img);

		// choose resource according the type
		int color = 0;
		// QUESTIONNAIRE and QUIZ share red and FEEDBACK gets yellow; any other type leaves color
		// at 0.
		switch (survey.getType()) {
		case QUESTIONNAIRE:
			color = getResources().getColor(R.color.survey_red);
			break;
		case QUIZ:
			color = getResources().getColor(R.color.survey_red);
			break;
		case FEEDBACK:
			color = getResources().getColor(R.color.survey_yellow);
			break;
		default:
			break;
		}

		// update UI
		title.setText("Parabéns, você completou o questionário!");
		// SRC_ATOP paints the color only over the drawable's opaque pixels, keeping its shape.
		img.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

		details.setText("" + "1) Prossiga para enviar suas respostas"
				+ "\n\n2) Após enviar não será mais possível fazer alterações"
				+ "\n\n3) Você receberá seus pontos assim que suas respostas forem validadas");
	}

	@Override
	public void onValidationFail() {
	}

	@Override
	public void initializeFooter(View footerView) {

		// do the binds for default footer
		Button buttonBack = (Button) footerView
				.findViewById(R.id.activity_survey_finish_footer_buttonBack);

		Button buttonNext = (Button) footerView
				.findViewById(R.id.activity_survey_finish_footer_buttonNext);

		buttonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swiping on the parent pager is turned back on before the jump. Questions follow
				// the intro at position 0, so the question count is the position of the last
				// question: with 5 questions it goes to position 5.
				QuestionFinishFragment.this.getParentViewPager()
						.setPagingEnabled(true);

				// go back to the last question
				QuestionFinishFragment.this.getParentViewPager()
						.setCurrentItem(
								((SurveyActivity) getActivity()).getSurvey()
										.getQuestions().length);
			}
		});

		buttonNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// end survey
				Storage storage = ((PelviRiaApplication) getActivity()
						.getApplication()).getStorage();

				AppSurvey survey = ((SurveyActivity) getActivity())
						.getSurvey();

				// The survey is submitted before finishSurvey, while the activity and its survey
				// are still at hand.
				storage.submitSurvey(survey);

				((SurveyActivity) getActivity()).finishSurvey();

			}
		});
	}
}
