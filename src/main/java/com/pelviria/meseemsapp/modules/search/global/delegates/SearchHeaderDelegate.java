/*
 * Shows one header row holding the search terms given to the constructor. isDelegateForViewType
 * claims type 113 and onCreateViewHolder inflates the header layout. onBindViewHolder writes the
 * same terms into any holder of its type, whatever the position.
 */
package com.pelviria.meseemsapp.modules.search.global.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.ui.TextView;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class SearchHeaderDelegate implements AdapterDelegate {
    private final String searchTerms;
    public final static int VIEWTYPE = 113;

    public SearchHeaderDelegate(String searchTerms) {
        super();
        this.searchTerms = searchTerms;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // Unlike the item delegates, this gets a new inflater from the parent's context on every
        // call.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_header, viewGroup, false);
        return new SearchHeaderDelegate.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (holder instanceof SearchHeaderDelegate.ViewHolder) {

            final SearchHeaderDelegate.ViewHolder viewHolder = (SearchHeaderDelegate.ViewHolder) holder;
            viewHolder.textViewSearchTerms.setText(this.searchTerms);
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }

    /**
     * Not static, so each holder keeps a reference to the delegate that created it, and its
     * ViewBinding class still matches by name.
     */
    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textview_searched_terms)
        TextView textViewSearchTerms;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
