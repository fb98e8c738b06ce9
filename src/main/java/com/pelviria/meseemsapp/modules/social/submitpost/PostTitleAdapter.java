/*
 * Fills a one-line dropdown from a list of strings using the platform's standard row layout, and
 * restyles each row with the app's default typeface and normal text size.
 */
package com.pelviria.meseemsapp.modules.social.submitpost;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.pelviria.R;
import com.pelviria.ui.fonts.AppFonts;

import java.util.List;

public class PostTitleAdapter extends ArrayAdapter<String> {

    public PostTitleAdapter(Context context, List<String> objects) {
        super(context, android.R.layout.simple_dropdown_item_1line, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or reuses the row and fills text1. The styling is applied on
        // every call, so recycled rows are styled too.
        View view = super.getView(position, convertView, parent);
        TextView textView = view.findViewById(android.R.id.text1);
        // Set type face and text size here
        textView.setTypeface(AppFonts.getDefault(getContext()));
        // The dimension is already in pixels, so COMPLEX_UNIT_PX keeps it from being scaled a
        // second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.textsize_normal));
        return view;
    }
}
