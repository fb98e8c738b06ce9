/*
 * Renders the no-results row, whose title is a string resource formatted with the current search
 * terms. The adapter uses it for view type 101 and pushes terms in through setSearchTerms. The
 * text is built only at bind time, so changed terms appear once the row is rebound.
 */
package com.pelviria.meseemsapp.modules.search.typeahead.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class TypeAheadNoResultsDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 101;

    private String searchTerms = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_typeahead_no_results, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder viewHolder) {

        if (viewHolder instanceof ViewHolder) {
            TypeAheadNoResultsDelegate.ViewHolder viewHolderReal = (TypeAheadNoResultsDelegate.ViewHolder) viewHolder;

            // searchTerms is the only format argument to search_noresults_title, and it is an
            // empty string until setSearchTerms runs.
            viewHolderReal.textViewSearchedTerms.setText(String.format(viewHolderReal.textViewSearchedTerms.getResources().getString(R.string.search_noresults_title), searchTerms));
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    public void setSearchTerms(String searchTerms) {
        this.searchTerms = searchTerms;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_noresults_searched_terms)
        TextView textViewSearchedTerms;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
