/*
 * Lists a question's options as checkable rows, with a single or multiple choice mark depending on
 * whether the question allows several selections. When the question allows a written answer
 * suggestion, one extra row is added. Checking that row shows a text box and a remaining-word
 * counter, and unchecking it hides them again. The text typed there is kept in
 * answerSuggestionText, read through getAnswerSuggestion, and restored when the row is rebuilt.
 * Focus is toggled between the row and its text box through the row's checked listener and this
 * adapter's onTouch.
 */
package com.pelviria.survey.question;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelviria.core.datamodel.AppOption;
import com.pelviria.core.datamodel.AppQuestion;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.ui.CheckedLinearLayout;
import com.pelviria.ui.OnCheckedChangeListener;

public class DefaultQuestionAdapter extends ArrayAdapter<AppOption> implements View.OnTouchListener {
	private static final String TAG = "DEFAULT_QUESTION_ADAPTER";

	private AppQuestion question;
	private SparseArray<AppOption> data;
	private int resource;
	
	private int checkMarkDrawableResId;
	
	private final ListView listView;

	private String answerSuggestionText;
	
	/**
	 * Built once and reused, so each word-limit breach re-shows the same toast rather than
	 * stacking new ones.
	 */
	private Toast toast = Toast.makeText(getContext(), "Limite de palavras excedido!", Toast.LENGTH_SHORT);

	public DefaultQuestionAdapter(Context context, int resource, AppQuestion question, ListView listView) {
		super(context, resource);
		
		this.listView = listView;
		
		this.resource = resource;
		this.question = question;
		this.data = new SparseArray<AppOption>();
		
		// Each option goes both into the superclass list, which drives the base count, and into
		// the sparse array keyed by the option's own index, which getView and getItem read.
		for(AppOption o : question.getOptions()){
			data.put(o.getIndex(), o);
			add(o);
		}
		
		// The check mark is resolved once from the theme: the checkbox indicator for multiple
		// selection, the radio indicator otherwise.
		TypedValue value = new TypedValue();
		if (question.getAllowMultipleSelection()) {
			getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorMultiple, value, true);
			checkMarkDrawableResId = value.resourceId;
        } else {
        	getContext().getTheme().resolveAttribute(android.R.attr.listChoiceIndicatorSingle, value, true);
        	checkMarkDrawableResId =  value.resourceId;
        }
	}


	@Override
	public int getCount() {
		int count = super.getCount();
		// One extra position is counted for the answer suggestion row. With 4 options, that gives
		// 5 rows.
		if (question.isAllowAnswerSuggestion()) {
			count++;
		}
		
		return count;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		View row = convertView;
		Holder viewHolder = null;
		
		// A new row gets a Holder stored as its tag, and recycled rows reuse that Holder and its
		// cached views.
		if(row == null) {
			
			LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
			row = inflater.inflate(resource, parent, false);
			
			viewHolder = new Holder(row);
			
			row.setTag(viewHolder);
			
		} else {
			viewHolder = (Holder) row.getTag();
		}
		
		CheckedTextView txtTitle = viewHolder.getTitle();
		final EditText editText = viewHolder.getEditText();
		final TextView maxWords = viewHolder.getMaxWords();
		
		// Rows are recycled, so the text box and counter are hidden first; only a checked
		// suggestion row shows them again.
		editText.setVisibility(View.GONE);
		maxWords.setVisibility(View.GONE);
		
		// The suggestion row is found by comparing the position with the question's suggestion
		// index, not by being last.
		if (question.isAllowAnswerSuggestion() && question.getAnswerSuggestionIndex() == position) {
			txtTitle.setText(question.getAnswerSuggestionLabel());
			
			final Holder holder = viewHolder;
			((CheckedLinearLayout) row).setOnCheckedChangeListener(new OnCheckedChangeListener() {
				
				@Override
				public void onCheckedChanged(final View view, boolean isChecked) {
					// The Holder was stored as the row's tag, so this matches only when the
					// checked view is the row this listener was built for, even after recycling.
					if (view.getTag().equals(holder)) {
					
						final EditText othersEditText = holder.getEditText();
						final TextView othersMaxWords = holder.getMaxWords();
						final TextView title = holder.getTitle();
						
						final TextWatcher answerSuggestionListener = new TextWatcher() {
							
							public void onTextChanged(CharSequence s, int start, int before, int count) {
							}
							
							public void beforeTextChanged(CharSequence s, int start, int count, int after) {
							}
							
							public void afterTextChanged(Editable s) {
								// Words are runs of non-blank characters, so empty text has none.
								// With a limit of 10, "a b c" leaves 7.
								int wordsLength = question.getMaxWordsInAnswer() - StringUtils.countWords(s.toString());
								
								setAnswerSuggestion(s.toString());
								
								othersMaxWords.setText("Palavras restantes: " + wordsLength);
								
								if (wordsLength < 0) {
									toast.show();
								}
							}
						};

						// While checked, the row lets its children take focus so the text box can
						// be typed in; onTouch later blocks descendant focus again.
						if (isChecked) {
							((CheckedLinearLayout) view).setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
							view.setOnTouchListener(DefaultQuestionAdapter.this);
							
							// Showing the box and requesting focus are posted so they run after
							// the current event has been handled.
							othersEditText.post(new Runnable() {
								
								@Override
								public void run() {
									othersEditText.setVisibility(View.VISIBLE);
									othersMaxWords.setVisibility(View.VISIBLE);
									othersEditText.requestFocus();
									Log.d(TAG, title.getText().toString());
								}
							});
							// The previous watcher is removed before the new one is added, so a
							// row checked repeatedly ends up with exactly one watcher.
							othersEditText.removeTextChangedListener(holder.answerSuggestionWatcher);
							holder.answerSuggestionWatcher = answerSuggestionListener;
							othersEditText.addTextChangedListener(answerSuggestionListener);
							
							// Restores the counter from text typed earlier. With a limit of 5 and
							// the text "one two", it shows 3.
							if (answerSuggestionText != null) {
								int remainingWords = question.getMaxWordsInAnswer() - StringUtils.countWords(answerSuggestionText);
								othersMaxWords.setText("Palavras restantes: " + remainingWords);
							}
						} else {
							// Unchecking hides the box and counter, detaches the watcher and stops
							// this adapter receiving the row's touches.
							othersEditText.post(new Runnable() {
								
								@Override
								public void run() {
									othersEditText.setVisibility(View.GONE);
									othersMaxWords.setVisibility(View.GONE);
									Log.d(TAG, title.getText().toString());
								}
							});
							othersEditText.removeTextChangedListener(holder.answerSuggestionWatcher);
							holder.answerSuggestionWatcher = null;
							view.setOnTouchListener(null);
						}
					}
				}
			});
			
			// The counter starts at the full limit; stored text is written back into the box and
			// its words are subtracted.
			int remainingWords = question.getMaxWordsInAnswer();
			if (answerSuggestionText != null && editText != null) {
				editText.setText(answerSuggestionText);
				remainingWords = question.getMaxWordsInAnswer() - StringUtils.countWords(answerSuggestionText);
			}
			maxWords.setText("Palavras restantes: " + remainingWords);
		} else {
			// Plain rows read their option by position from the sparse array, so option indexes
			// must match row positions.
			txtTitle.setText(data.get(position).getText());
			((CheckedLinearLayout) row).setOnCheckedChangeListener(null);
		}

		txtTitle.setCheckMarkDrawable(checkMarkDrawableResId);
		
		return row;
	}
	
	@Override
	public AppOption getItem(int position) {
		// Returns the option whose index equals the position, or null when there is none, such as
		// for the suggestion row.
		return data.get(position);
	}
	
	public String getAnswerSuggestion(){
		return answerSuggestionText;
	}
	
	public void setAnswerSuggestion(String suggestion){
		answerSuggestionText = suggestion;
	}
	
	/**
	 * Wraps a row and finds its title, text box and counter by their android ids on first use,
	 * caching each one. It also keeps the watcher currently attached to the text box so it can be
	 * removed later.
	 */
	public static class Holder {
		
		private EditText editText;
		private TextView maxWords;
		private View row;
		private CheckedTextView title;
		private TextWatcher answerSuggestionWatcher;

		public Holder(View row) {
			this.row = row;
		}
		
		public Object getTag() {
			return row;
		}
		
		public CheckedTextView getTitle() {
			if (title == null) {
				title = (CheckedTextView) row.findViewById(android.R.id.text1);
			}
			
			return title;
		}
		
		public EditText getEditText() {
			if (editText == null) {
				editText = (EditText) row.findViewById(android.R.id.edit);
			}
			
			return editText;
		}
		
		public TextView getMaxWords() {
			if (maxWords == null) {
				maxWords = (TextView) row.findViewById(android.R.id.text2);
			}
			
			return maxWords;
		}
		
	}


	@Override
	public boolean onTouch(final View view, MotionEvent event) {
		
		// The focus change is posted through the list view, and false is returned, so the touch
		// still reaches the row's normal handling.
		listView.post(new Runnable() {
			
			@Override
			public void run() {
				((CheckedLinearLayout) view).setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
			}
		});
		return false;
	}
}
