package com.pelviria.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

/**
 * A list row that a ListView in a choice mode can check. The state is shown by the row's
 * Checkable children (its CheckedTextView), and a change is reported to the listener with this
 * row.
 */
public class CheckedLinearLayout extends LinearLayout implements Checkable {

	private boolean checked;
	private OnCheckedChangeListener listener;

	public CheckedLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		this.listener = listener;
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(boolean checked) {
		boolean changed = this.checked != checked;
		this.checked = checked;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (child instanceof Checkable) {
				((Checkable) child).setChecked(checked);
			}
		}
		if (changed && listener != null) {
			listener.onCheckedChanged(this, checked);
		}
	}

	@Override
	public void toggle() {
		setChecked(!checked);
	}
}
