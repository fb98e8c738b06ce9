/*
 * List adapter that shows each filter option as a single text row. Values that start with four
 * spaces, or that equal the no-filter string, are drawn dark grey; all others are drawn grey. Rows
 * are recycled, and each row's TextView is cached in its view tag so findViewById runs only when a
 * row is inflated.
 */
package com.pelviria.meseemsapp.modules.survey.publication;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelviria.R;

import java.util.List;

public class FilterAdapter extends ArrayAdapter<FilterAdapter.FilterHolder>
{

	/**
	 * A value starting with this prefix, for example "    A", gets the dark grey color.
	 */
	private static final String SPACE = "    ";

	public FilterAdapter(Context context, List<FilterHolder> filterList)
	{
		super(context, R.layout.row_filter, filterList);
	}

	@Override
	public View getView(int pos, View convertView, ViewGroup parent)
	{
		TextView textViewFilter; // view lookup cache stored in tag

		// A new row inflates and caches its TextView; a recycled row reads the TextView back from
		// the tag.
		if (convertView == null)
		{
			convertView = LayoutInflater.from(getContext()).inflate(R.layout.row_filter, parent, false);
			textViewFilter = (TextView) convertView.findViewById(R.id.textView_filter);
			convertView.setTag(textViewFilter);
		}
		else
		{
			textViewFilter = (TextView) convertView.getTag();
		}

		FilterHolder filter = getItem(pos);
		String strFilter = filter.value;
		if (strFilter.startsWith(SPACE) || strFilter.equals(getContext().getString(R.string.no_filter)))
			textViewFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.design_dark_grey));
		else
			textViewFilter.setTextColor(ContextCompat.getColor(getContext(), R.color.design_grey));

		textViewFilter.setText(strFilter);

		return convertView;
	}

	/**
	 * Pairs the displayed text with filterPos; this adapter reads only value.
	 */
	public static class FilterHolder
	{
		String value;
		int filterPos;

		public FilterHolder(String value, int filterPos)
		{
			this.value = value;
			this.filterPos = filterPos;
		}
	}

}
