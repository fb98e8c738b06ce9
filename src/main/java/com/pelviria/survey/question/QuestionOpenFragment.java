package com.pelviria.survey.question;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelviria.R;
import com.pelviria.core.datamodel.AppAnswer;
import com.pelviria.domain.utils.StringUtils;

/**
 * Provides an open question view. The user types a free text answer,
 * limited in words
 * 
 */
public class QuestionOpenFragment extends QuestionBaseFragment {

	// the typed answer
	private String answerText;

	@Override
	public boolean isQuestion() {
		return true;
	}

	@Override
	public AppAnswer onCreateAnswer() {
		AppAnswer answer = new AppAnswer(this.getQuestion().getSurveyId(), this
				.getQuestion().getQuestionId());
		answer.setText(answerText);
		return answer;
	}

	@Override
	public void onValidationFail() {

		super.onValidationFail();
		this.getToast().show();
	}

	@Override
	public int getBodyLayout() {
		return R.layout.fragment_question_open_text;
	}

	@Override
	public void initializeBody(View rootView) {

		// One toast is created here and shared by onValidationFail and the word counter below.
		this.setToast(Toast.makeText(this.getActivity(),
				"Limite de palavras excedido!", Toast.LENGTH_SHORT));

		TextView questionText = (TextView) rootView
				.findViewById(R.id.fragment_question_text);
		questionText.setText(this.getQuestion().getText());

		EditText editText = (EditText) rootView
				.findViewById(R.id.fragment_question_open_text_box);
		// answerText starts from the stored answer, so onCreateAnswer returns it unchanged if
		// nothing is typed.
		answerText = this.getQuestion().getAnswer().getText();

		// get text view to max words
		final TextView maxWords = (TextView) rootView
				.findViewById(R.id.fragment_question_max_words);

		// With no stored text, the full limit is shown.
		int remainingWords = getQuestion().getMaxWordsInAnswer();

		// apply text on UI
		if (answerText != null && answerText.length() != 0) {
			editText.setText(answerText);
			// Words are counted as runs of non-whitespace characters: "a b c" gives 3, "a  b"
			// gives 2, and "a b " gives 2.
			remainingWords = this.getQuestion().getMaxWordsInAnswer()
					- StringUtils.countWords(answerText);
		}

		maxWords.setText("Palavras restantes: " + remainingWords);

		// when text is entered
		editText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Kept current on every edit, so onCreateAnswer always returns the latest text.
				answerText = s.toString();
				// An empty box counts as no words.
				int remainingWords = QuestionOpenFragment.this.getQuestion()
						.getMaxWordsInAnswer()
						- StringUtils.countWords(answerText);
				maxWords.setText("Palavras restantes: " + remainingWords);

				// Going over the limit only warns. The text is kept as typed.
				if (remainingWords < 0) {
					QuestionOpenFragment.this.getToast().show();
				}

			}
		});

	}

}
