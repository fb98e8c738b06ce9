/*
 * Base class for the "more results" rows. It inflates their shared layout into a plain holder and
 * leaves subclasses to bind clicks and claim a view type.
 */
package com.pelviria.meseemsapp.modules.search.summary.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public abstract class MoreResultsDelegate implements AdapterDelegate {

    private LayoutInflater layoutInflater;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        // The inflater is made from the first parent's context and reused for every later row.
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }

        View view = layoutInflater.inflate(R.layout.item_summarysearch_moreresults, parent, false);
        return new ViewHolder(view);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view){
            super(view);
        }

    }
}
