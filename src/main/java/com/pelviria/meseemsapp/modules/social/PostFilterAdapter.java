/*
 * Lists plain strings in Android's one-line dropdown row and restyles each row's text to the app's
 * bold font, dark grey colour and small text size.
 */
package com.pelviria.meseemsapp.modules.social;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelviria.R;
import com.pelviria.ui.fonts.AppFonts;

import java.util.List;

public class PostFilterAdapter extends ArrayAdapter<String> {

    public PostFilterAdapter(Context context, List<String> objects) {
        super(context, android.R.layout.simple_dropdown_item_1line, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base adapter inflates or reuses the row and fills its text1 view; the styling below
        // is applied on every call, reused rows included.
        View view = super.getView(position, convertView, parent);
        TextView tv = (TextView) view.findViewById(android.R.id.text1);

        tv.setTypeface(AppFonts.getBold(getContext()));
        tv.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_dark));
        // getDimension already returns pixels scaled for the screen, so the size is set in raw
        // pixels to avoid scaling it a second time.
        tv.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                getContext().getResources().getDimension(R.dimen.textsize_small));
        return view;
    }


}
