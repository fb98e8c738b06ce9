/*
 * Supplies the trailing "load more" row of the profiles list. While more profiles may exist,
 * binding the row shows it and asks the presenter for the next page of 15, starting at the data
 * source's current size. Once showAllProfilesLoaded has been called, the row is hidden instead.
 * refreshData clears that end flag and asks the presenter to reload from the start.
 */
package com.pelviria.meseemsapp.modules.social.profilesList.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.modules.ui.recyclerview.AdapterDelegate;

public class LoadProfilesDelegate implements AdapterDelegate {
    public static final int VIEW_TYPE = 2;
    /**
     * Page size passed to both loadMore and refresh.
     */
    private static final int LENGTH = 15;
    private final ProfilesListContract.DataSource dataSource;
    private final ProfilesListContract.Actions presenter;
    private Long profileId;
    /**
     * Set by showAllProfilesLoaded and reset by refreshData; it decides whether binding the footer
     * fires another load.
     */
    private boolean allProfilesWereLoaded = false;

    public LoadProfilesDelegate(ProfilesListContract.DataSource dataSource,
                                ProfilesListContract.Actions presenter,
                                Long profileId) {
        this.dataSource = dataSource;
        this.presenter = presenter;
        this.profileId = profileId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        return new LoadProfilesDelegate.ViewHolder(layoutInflater.inflate(R.layout.item_loadmore, parent, false));
    }

    @Override
    public void onBindViewHolder(int position, RecyclerView.ViewHolder holder) {
        if (!allProfilesWereLoaded) {
            holder.itemView.setVisibility(View.VISIBLE);
            // The offset is the count of profiles already held, so with 30 loaded this asks for 15
            // starting at 30. Each bind of the footer while the flag is false issues this request.
            presenter.loadMore(profileId, dataSource.getSize(), LENGTH, "");
        } else {
            // GONE rather than INVISIBLE collapses the row so it takes no space at the end of the
            // list.
            holder.itemView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isDelegateForViewType(int viewType) {
        return viewType == VIEW_TYPE;
    }

    public void showAllProfilesLoaded() {
        allProfilesWereLoaded = true;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public void refreshData() {
        // The flag is cleared first so the footer becomes visible again for the reloaded list.
        allProfilesWereLoaded = false;
        presenter.refresh(profileId, LENGTH, "");
    }
}
