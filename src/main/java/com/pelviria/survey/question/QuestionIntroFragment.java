package com.pelviria.survey.question;

import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppSurvey;
import com.pelviria.survey.SurveyActivity;

/**
 * Provides an intro question view. This view is shown as the first part of a
 * survey
 * Provide instructions for user about what to do in a survey
 *
 */
public class QuestionIntroFragment extends QuestionBaseFragment {

	@Override
	public boolean isQuestion() {
		// An intro page carries no answer, so onCreateAnswer returns null.
		return false;
	}

	@Override
	public AppAnswer onCreateAnswer() {
		return null;
	}

	@Override
	public int getBodyLayout() {
		return R.layout.activity_survey_intro;
	}

	/**
	 * this is the central part of view, dynamic generated
	 * needs the root view of fragment
	 */
	@Override
	public void initializeBody(View rootView) {

        // UI elements
		TextView title = (TextView) rootView.findViewById(R.id.activity_survey_intro_title);
		title.setTypeface(title.getTypeface(), Typeface.BOLD);

		TextView details = (TextView) rootView.findViewById(R.id.activity_survey_intro_details);

		ImageView img = (ImageView) rootView.findViewById(R.id.activity_survey_intro_img);

		// choose resource according the type
		int color = 0;
		// An unmatched type keeps the title from the layout and a color of 0, which leaves the
		// image untinted.
		switch (((SurveyActivity)getActivity()).getSurvey().getType()) {
			case QUESTIONNAIRE:
				title.setText("Queremos saber sua opinião");
				color = getResources().getColor(R.color.survey_red);
				break;
			case QUIZ:
				title.setText("Queremos saber qual é a resposta correta");
				color = getResources().getColor(R.color.survey_red);
				break;
			case FEEDBACK:
				title.setText("Queremos saber sua opinião");
				color = getResources().getColor(R.color.survey_yellow);
				break;
			default:
				break;
		}

		// update UI
		img.getDrawable().setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        details.setText("" +
				"1) Responda honestamente e sem pressa" +
				"\n\n2) Suas informações e opiniões são tratadas de forma confidencial" +
				"\n\n3) Procure responder o questionário até o fim");
	}

	@Override
	public void initializeFooter(View footerView) {

		// do the binds for default footer
		Button buttonBack = (Button) footerView.findViewById(R.id.activity_survey_intro_footer_buttonBack);
		Button buttonNext = (Button) footerView.findViewById(R.id.activity_survey_intro_footer_buttonNext);

		buttonBack.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Back leaves the survey through the activity's own back handling rather than
				// moving the pager.
				QuestionIntroFragment.this.getActivity().onBackPressed();
			}
		});

		buttonNext.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				QuestionIntroFragment.this.getParentViewPager().setEnabled(true);
				// Page 0 is this intro, so item 1 is the first question.
				QuestionIntroFragment.this.getParentViewPager().setCurrentItem(1);
			}
		});
	}
}
