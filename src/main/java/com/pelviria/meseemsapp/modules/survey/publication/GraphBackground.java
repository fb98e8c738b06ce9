/*
 * Vertical layout holding one horizontal row of percentage axis labels, sized to the
 * GraphAdapter's scale. The labels use the adapter's getMaxValue and getMarker. Each label's width
 * equals the bar width for one label step, so the labels line up with the bar lengths. The row is
 * rebuilt on setAdapter and on notifyDataSetChanged, and only when an adapter is set.
 */
package com.pelviria.meseemsapp.modules.survey.publication;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.pelviria.ui.TextView;

public class GraphBackground extends LinearLayout {

	private final int density;
	private GraphAdapter adapter;
	private LinearLayout textLayout;

	public GraphBackground(Context context) {
		this(context, null);
	}

	public GraphBackground(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GraphBackground(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		density = (int) getResources().getDisplayMetrics().density;
		setOrientation(VERTICAL);
		LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
		textLayout = new LinearLayout(context);
		textLayout.setOrientation(HORIZONTAL);
		textLayout.setLayoutParams(params);
		addView(textLayout);
	}

	public void setAdapter(GraphAdapter adapter) {
		this.adapter = adapter;
		notifyDataSetChanged();
	}

	public void notifyDataSetChanged() {
		if (adapter != null)
			draw();
	}

	private void draw() {
		int maxValue = adapter.getMaxValue();
		int iterator = adapter.getMarker();
		textLayout.removeAllViews();
		// Starts with 5 labels and removes one while the maximum still fits in one fewer step. For
		// max 40 and step 10 that leaves 4 labels (10%..40%); for max 25 and step 5 it keeps 5
		// labels of 5 each.
		int i = 5;
		while (maxValue <= (i - 1) * iterator && i > 1) {
			i--;
		}

		// Integer division: with i labels, each label advances by maxValue / i percent.
		int iteratorValue = maxValue / i;
		int firstBarWidth = adapter.getPositionToPlot(iteratorValue);
		// With a half-width left padding, label k's center falls at (k+1) label widths, which is
		// exactly where a bar of (k+1)*iteratorValue percent ends.
		textLayout.setPadding(firstBarWidth / 2, 0, 0, 0);
		// All labels share this one params instance.
		LayoutParams params = new LinearLayout.LayoutParams(firstBarWidth, LayoutParams.WRAP_CONTENT);

		for (int percentageValue = 0; percentageValue < i; percentageValue++) {
			TextView graphMarck = new TextView(getContext());
			graphMarck.setText(String.format("%d%%", (percentageValue + 1) * iteratorValue));
			graphMarck.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
			graphMarck.setLayoutParams(params);
			graphMarck.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
			textLayout.addView(graphMarck);
		}
	}

}
