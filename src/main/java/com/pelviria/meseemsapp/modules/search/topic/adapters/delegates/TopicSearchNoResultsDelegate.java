/*
 * Inflates and binds the row shown when a search returns no topics, filling a localized title with
 * the searched terms.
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

public class TopicSearchNoResultsDelegate implements AdapterDelegate {
    /**
     * Must match what the adapter's getItemViewType returns for empty-result rows.
     */
    public static final int VIEWTYPE = 101;

    /**
     * Defaults to empty so a bind before setSearchedTerms still formats without a null argument.
     */
    private String searchedTerms = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_topicsearch_no_results, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            // The search_noresults_title string is used as a format pattern with searchedTerms as
            // its only argument, formatted with the default locale.
            viewHolder.textViewSearchedTerms.setText(String.format(viewHolder.textViewSearchedTerms.getResources().getString(R.string.search_noresults_title), searchedTerms));
        }
    }

    /**
     * Only affects the next bind; the adapter follows it with notifyItemChanged on the last row,
     * where this row sits when present.
     */
    public void setSearchedTerms(String searchedTerms) {
        this.searchedTerms = searchedTerms;
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_noresults_searched_terms)
        TextView textViewSearchedTerms;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
