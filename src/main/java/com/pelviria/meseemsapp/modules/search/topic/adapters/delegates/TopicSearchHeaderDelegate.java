/*
 * Inflates and binds the header row of the topic search list, showing the most recently set search
 * terms in its text view.
 */
package com.pelviria.meseemsapp.modules.search.topic.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class TopicSearchHeaderDelegate implements AdapterDelegate {
    /**
     * Must match the value the adapter's getItemViewType returns for header rows.
     */
    public static final int VIEWTYPE = 102;

    /**
     * Starts empty, so a header bound before setSearchedTerms shows no text.
     */
    private String searchedTerms = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_topicsearch_header, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Holders of other classes are left untouched.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.textViewSearchTerms.setText(searchedTerms);
        }
    }

    /**
     * The shown text changes only when the header row is next bound.
     */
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

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills textViewSearchTerms through ButterKnife, which looks up the view by the
            // field's annotated id.
            ButterKnife.bind(this, itemView);
        }
    }
}
