/*
 * Makes a whole LinearLayout act as one Checkable by handing its check state to a child with the
 * id checkbox, found after inflation, and reports changes to one optional listener. Until
 * onFinishInflate has found that child, or if there is none, the layout reads as unchecked and
 * setting its state has no effect.
 */
package com.pelviria.meseemsapp.modules.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Checkable;
import android.widget.LinearLayout;

import com.pelviria.ui.OnCheckedChangeListener;

import com.pelviria.R;

/**
 * Linear layout supporting check by exposing a checkbox
 */
public class CheckedLinearLayout extends LinearLayout implements Checkable {
    public Checkable         checkbox;
    public OnCheckedChangeListener checkedChangeListener;

    public CheckedLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Final, so subclasses keep the null check; with no listener set, changes are dropped.
     */
    public final void notifyCheckedChanged(View view, boolean checked) {
        if (checkedChangeListener != null) {
            checkedChangeListener.onCheckedChanged(view, checked);
        }
    }

    @Override
    public boolean isChecked() {
        return checkbox != null && checkbox.isChecked();
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The cast throws if the view with this id does not implement Checkable.
        checkbox = (Checkable) findViewById(R.id.checkbox);
    }

    @Override
    public void setChecked(boolean checked) {
        // The old state is read before the write because it is gone afterwards; setting the
        // current value, such as true on a checked box, notifies nobody.
        boolean changed = checkbox != null && checkbox.isChecked() != checked;

        setCheckedWithoutListener(checked);

        if (changed) {
            // Reports the child's actual state after the write rather than the argument.
            notifyCheckedChanged(this, checkbox.isChecked());
        }
    }

    /**
     * Changes the child only, without calling the listener.
     */
    public void setCheckedWithoutListener(boolean checked) {
        if (checkbox != null) {
            checkbox.setChecked(checked);
        }
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.checkedChangeListener = listener;
    }

    @Override
    public void toggle() {
        if (checkbox != null) {
            checkbox.toggle();
        }

        // Unlike setChecked, this notifies even when there is no child, and then reports false.
        notifyCheckedChanged(this, isChecked());
    }
}
