/*
 * Shows the fixed not-searched placeholder row for view type 100; the layout needs no data, so
 * binding does nothing.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class TypeAheadNoSearchDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 100;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_typeahead_no_search, parent, false);

        return new TypeAheadNoSearchDelegate.ViewHolder(view);
    }

    /**
     * Nothing to bind, because the row has no per-item content.
     */
    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder viewHolder) {
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    /**
     * Static and field-free, since the placeholder has no views to look up.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View view) {
            super(view);
        }
    }
}
