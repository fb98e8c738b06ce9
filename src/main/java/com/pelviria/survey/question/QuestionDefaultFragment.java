/*
 * Shows a question as a list of lettered options under a header that holds the question text, in
 * single or multiple choice mode, and turns the checked rows back into an answer. initializeBody
 * builds the header, sets the choice mode, attaches the adapter and rechecks rows from the
 * question's stored answer. onCreateAnswer then reads the checked positions, so it relies on the
 * listView and adapter set there. Because the header is row 0, option i lives at row i + 1, and
 * the row at the suggestion index plus one carries free text instead of an option.
 */
package com.pelviria.survey.question;

import android.util.Log;
import android.util.SparseBooleanArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelviria.R;
import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.core.datamodel.AppOption;

import java.util.ArrayList;
import java.util.List;

/**
 * Default view for a question: lists its options for single or multiple
 * choice, with an optional "other" suggestion
 * 
 */
public class QuestionDefaultFragment extends QuestionBaseFragment {

	// the view
	private ListView listView;
	private DefaultQuestionAdapter adapter;

	@Override
	public boolean isQuestion() {
		return true;
	}

	@Override
	public AppAnswer onCreateAnswer() {
		AppAnswer answer = new AppAnswer(this.getQuestion().getSurveyId(), this
				.getQuestion().getQuestionId());
		SparseBooleanArray positions = listView.getCheckedItemPositions();
		List<AppOption> options = new ArrayList<AppOption>();
		// Only entries whose value is true count, since in multiple mode an item the user
		// unchecked can stay in the array with false.
		for (int i = 0; i < positions.size(); i++) {
			if (positions.valueAt(i)) {
				// Keys are list rows with the header included: with key 3 and a suggestion index
				// of 1, 1 + 1 is not 3, so row 3 is option index 2, letter c, and is added as an
				// option.
				int key = positions.keyAt(i);
				// Other options case
				if (getQuestion().getAnswerSuggestionIndex() + 1 == key
						&& getQuestion().isAllowAnswerSuggestion()) {
					// The typed suggestion becomes the answer text instead of an option id; if
					// suggestions are off, this row falls to the normal case.
					answer.setText(adapter.getAnswerSuggestion());
				}
				// Normal case
				else {
					options.add((AppOption) listView.getItemAtPosition(key));
				}
			}
		}

		// With nothing checked, the answer gets an empty option list.
		answer.setOptionIds(options);

		Log.d(TAG, "Saved answer:" + answer.toString());

		return answer;
	}

	@Override
	public void onValidationFail() {
		super.onValidationFail();
		Toast.makeText(this.getActivity(), "Escolha ao menos uma alternativa!",
				Toast.LENGTH_SHORT).show();
	}

	@Override
	public int getBodyLayout() {
		return R.layout.fragment_question_listview;
	}

	@Override
	public void initializeBody(View rootView) {

		// the options
		AppOption[] options = this.getQuestion().getOptions();

		// extract texts for options
		String[] stringAlternatives = new String[options.length];
		// Labels run a, b, c in option order, so the second option reads "b." plus a tab and its
		// text.
		char letter = 'a';
		for (int i = 0; i < options.length; i++) {
			stringAlternatives[i] = new StringBuilder(String.valueOf(letter))
					.append(".\t").append(options[i].getText()).toString();
			letter++;
		}

		// UI elements
		listView = (ListView) rootView
				.findViewById(R.id.fragment_question_alternatives);

		// transform the question text in header
		TextView header = new com.pelviria.ui.TextView(getActivity()
				.getApplicationContext());
		header.setText(getQuestion().getText());
		header.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
				.getDimension(R.dimen.activity_textsize_large));
		header.setTextColor(getResources().getColor(R.color.font_default_color));
		int margin = getResources().getDimensionPixelSize(
				R.dimen.activity_horizontal_margin);
		header.setPadding(0, 0, 0, margin);
		// Passing false makes the header unselectable, but it still takes row 0, which is why
		// every option row below is offset by one.
		listView.addHeaderView(header, null, false);

		Log.d(TAG, getQuestion().Text);

		// single or multiple choice
		if (getQuestion().getAllowMultipleSelection()) {
			listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
		} else {
			listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		}

		// populate listview with options
		// NOTE: option index is its position in listview
		adapter = new DefaultQuestionAdapter(getActivity(),
				R.layout.fragment_question_item_default, this.getQuestion(),
				listView);
		listView.setAdapter(adapter);

		// update UI with current answer
		AppAnswer answer = getQuestion().getAnswer();
		Log.d("FRAGMENT", "recovering answer: " + answer.toString());
		for (int i = 0; i < options.length; i++) {
			if (answer.contains(options[i].getOptionId())) {
				// Option i sits at row i + 1 because of the header.
				listView.setItemChecked(i + 1, true);
				Log.d(TAG,
						"Item previously selected: " + options[i].getOptionId());
			}
		}

		// recover "other" answer, if exists
		if (getQuestion().isAllowAnswerSuggestion() && answer.getText() != null
				&& !answer.getText().isEmpty()) {
			adapter.setAnswerSuggestion(answer.getText());
			listView.setItemChecked(getQuestion().getAnswerSuggestionIndex() + 1, true);
		}

	}

}
