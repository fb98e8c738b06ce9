/*
 * Draws the header row of the profile search list. It inflates the header layout and, on each
 * bind, shows the search terms that were last set. The adapter updates the terms through
 * setSearchedTerms and then redraws position 0, so the text only changes on the next bind.
 */
package com.pelviria.meseemsapp.modules.search.profile.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class ProfileSearchHeaderDelegate implements AdapterDelegate {
    /**
     * Must match what the adapter returns for header rows and differ from the other delegates'
     * view types.
     */
    public static final int VIEWTYPE = 103;

    private String searchedTerms = "";


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_profilesearch_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Holders of any other class are skipped instead of cast.
        if (holder instanceof  ViewHolder) {
            ((ViewHolder) holder).textViewSearchTerms.setText(searchedTerms);
        }
    }

    public void setSearchedTerms(String searchedTerms) {
        this.searchedTerms = searchedTerms;
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_searched_terms)
        TextView textViewSearchTerms;

        public ViewHolder(View v) {
            super(v);

            // Fills textViewSearchTerms by its id; the field has package access so the binding
            // class can set it.
            ButterKnife.bind(this, v);
        }
    }
}
