/*
 * Supplies the summary search row shown when no posts match. It inflates the shared no-results
 * layout, and on bind fills its single text view with a localized title that has the searched
 * terms formatted into it. The terms are fixed at construction, so every row bound by one instance
 * shows the same text. The adapter routes view type 110 here through isDelegateForViewType.
 */
package com.pelviria.meseemsapp.modules.search.summary.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class EmptyPostResultDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 110;
    private final String searchTerms;

    public EmptyPostResultDelegate(String searchTerms) {
        this.searchTerms = searchTerms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = inflater.inflate(R.layout.item_summarysearch_no_results, parent, false);
        return new EmptyPostResultDelegate.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        // Holders of any other type are left untouched.
        if(holder instanceof ViewHolder){
            ViewHolder viewHolder = (ViewHolder) holder;
            String textToSet = String.format(
                    viewHolder.textViewSearchedTerms.getResources().getString(R.string.summary_search_noresults_post_title),
                    searchTerms);
            viewHolder.textViewSearchedTerms.setText(textToSet);
        }
    }

    @Override
    public boolean isDelegateForViewType(int ViewType) {
        return ViewType == VIEWTYPE;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.textview_noresults_searched_terms)
        TextView textViewSearchedTerms;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
