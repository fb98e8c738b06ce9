/*
 * Draws the load-more row at the end of the profile search list, and uses binding that row as the
 * trigger to fetch the next page. It reads the adapter's shared row list to work out how many
 * profiles are already shown and passes that count to the presenter as the offset. Once
 * showAllProfilesLoaded is called, the row is hidden and no more requests are made.
 */
package com.pelviria.meseemsapp.modules.search.profile.adapters.delegates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.search.global.SearchContract;
import com.pelviria.meseemsapp.modules.search.profile.ProfileSearchContract;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class ProfileSearchLoadDelegate implements AdapterDelegate {

    public static final int VIEWTYPE = 104;

    private final SearchContract.DataSource dataSource;
    private final ProfileSearchContract.Actions presenter;
    /**
     * Set by performProfileSearch and reused for every later page request made on bind.
     */
    private String searchTerms;
    /**
     * Only ever set to true. Once it is set, neither binding nor performProfileSearch asks the
     * presenter for more pages.
     */
    private boolean allProfilesWereLoaded;


    public ProfileSearchLoadDelegate(SearchContract.DataSource dataSource, ProfileSearchContract.Actions presenter) {
        this.dataSource = dataSource;
        this.presenter = presenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_loadmore, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(int itemOffsetPosition, RecyclerView.ViewHolder holder) {
        // RecyclerView binds this row when it is laid out, such as when it is scrolled into view,
        // so reaching the end of the list is what requests the next page.
        if (!allProfilesWereLoaded) {
            holder.itemView.setVisibility(View.VISIBLE);
            // Passes the number of profiles shown, the row count less the header and this row. For
            // example, 1 header + 20 profiles + 1 = 22 gives 20.
            presenter.performSearch(searchTerms, dataSource.getCount() - 2);
        }
        else {
            // GONE rather than INVISIBLE, so the finished list leaves no space for this row.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    public void performProfileSearch(String searchTerms) {

        this.searchTerms = searchTerms;

        // The offset is the row count less the header. At the first search only the header exists,
        // so 1 - 1 gives 0.
        if (!allProfilesWereLoaded)
            presenter.performSearch(searchTerms, dataSource.getCount() - 1);
    }

    public void showAllProfilesLoaded() {
        allProfilesWereLoaded = true;
    }

    /**
     * Holds no view references, because only the visibility of itemView is changed.
     */
    static public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View v) {
            super(v);
        }

    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEWTYPE;
    }
}
