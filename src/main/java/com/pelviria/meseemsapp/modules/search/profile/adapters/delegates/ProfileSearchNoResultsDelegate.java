/*
 * Draws the row shown when a profile search found nothing, filling its message from a string
 * resource and the searched terms. The adapter adds this row only when no profiles have ever been
 * loaded. It sets the terms through setSearchedTerms, and they take effect the next time the row
 * is bound.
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

public class ProfileSearchNoResultsDelegate implements AdapterDelegate {

    /**
     * Must match what the adapter returns for EmptyProfileResultViewModel rows and differ from the
     * other delegates' view types.
     */
    public static final int VIEWTYPE = 101;


    private String searchedTerms = "";

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_profilesearch_no_results, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int itemOffsetPosition, RecyclerView.ViewHolder holder) {
        // The resource string is used as a String.format pattern that takes searchedTerms. It is
        // fetched through the bound view's resources because the delegate holds no Context of its
        // own.
        if (holder instanceof  ViewHolder) {
            ((ViewHolder) holder).textViewSearchedTerms.setText(String.format(((ViewHolder) holder).textViewSearchedTerms.getResources().getString(R.string.search_noresults_title), searchedTerms));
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
        @BindView(R.id.textview_noresults_searched_terms)
        TextView textViewSearchedTerms;

        public ViewHolder(View v) {
            super(v);

            // Fills textViewSearchedTerms by its id; the field has package access so the binding
            // class can set it.
            ButterKnife.bind(this, v);
        }
    }
}
