/*
 * Dropdown adapter for city names that narrows its list to the names starting with the typed text,
 * ignoring case and accents. It copies the full list when built. The filter always searches that
 * copy and replaces the displayed items with the matches.
 */
package com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter<CharSequence> {

    private List<CharSequence> objects = new ArrayList<>();

    private Filter filter;

    public CityAdapter(Context context, List<CharSequence> objects) {
        super(context, android.R.layout.simple_dropdown_item_1line, objects);

        // The copy is needed because publishResults clears and refills the adapter's own list, so
        // searching that list would lose names after the first narrowing.
        this.objects.addAll(objects);


    }

    /**
     * NFD splits an accented letter into a base letter plus a combining mark, and the regex then
     * drops every non-ASCII character before lowercasing, so "São Paulo" becomes "sao paulo".
     */
    private String removeAccents(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD)
                .replaceAll("[^\\p{ASCII}]", "").toLowerCase();
    }


    @Override
    public Filter getFilter() {

        if (filter == null) {
            filter = new Filter() {
                @Override
                protected FilterResults performFiltering(CharSequence constraint) {
                    String filterString = removeAccents(constraint.toString());
                    FilterResults results = new FilterResults();

                    List<CharSequence> filtered = new ArrayList<>();
                    String itemString;

                    for (CharSequence object : objects) {
                        itemString = object.toString();

                        // Only prefixes match: typed "SAO" becomes "sao" and matches "São Paulo",
                        // while "paulo" matches nothing.
                        if (removeAccents(itemString).startsWith(filterString)) {
                            filtered.add(object);
                        }
                    }

                    results.values = filtered;
                    results.count = filtered.size();

                    return results;
                }

                @Override
                protected void publishResults(CharSequence constraint, FilterResults results) {
                    // When nothing matches, the current items stay and the adapter is only marked
                    // invalidated.
                    if (results.count > 0) {
                        clear();
                        addAll((List<CharSequence>) results.values);
                        notifyDataSetChanged();
                    } else {
                        notifyDataSetInvalidated();
                    }
                }

            };
        }
        return filter;
    }

}
