/*
 * Lays a profile-row delegate and a load-more footer delegate over one shared data source, so the
 * list shows every held profile followed by exactly one footer row. Presenter results come in
 * through appendProfiles, setProfiles, showAsFollow and showAsFollowing. Each of these updates the
 * shared data source and then notifies RecyclerView. Follow-state changes also clear that row's
 * loading spinner. The footer delegate reads the same data source's size to work out the next page
 * offset.
 */
package com.pelviria.meseemsapp.modules.social.profilesList.adapters;

import com.pelviria.domain.analytics.AnalyticsEventLogger;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesDataSource;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.modules.ui.recyclerview.DelegateManagedAdapter;

import java.util.List;

public class ProfilesAdapter extends DelegateManagedAdapter {

    /**
     * Shared by both delegates, so the rows' contents and the footer's next offset come from the
     * same list.
     */
    private final ProfilesListContract.DataSource dataSource = new ProfilesDataSource();
    private ProfilesListDelegate profilesListDelegate;
    private LoadProfilesDelegate loadProfilesDelegate;

    public ProfilesAdapter(Long profileId,
                           ProfilesListContract.Actions presenter,
                           AnalyticsEventLogger userActionsEventLogger, String currentScreenName) {
        profilesListDelegate = new ProfilesListDelegate(presenter,
                dataSource,
                userActionsEventLogger,
                currentScreenName);
        loadProfilesDelegate = new LoadProfilesDelegate(dataSource, presenter, profileId);
        addDelegate(profilesListDelegate);
        addDelegate(loadProfilesDelegate);
    }

    @Override
    public int getItemCount() {
        // One extra slot for the footer; with zero profiles the count is 1 and only the footer is
        // shown.
        return profilesListDelegate.getItemCount()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is the footer. For example, with 10 profiles the count is 11: position
        // 10 is the footer and positions 0 to 9 are profile rows.
        if (position == getItemCount() - 1) {
            return LoadProfilesDelegate.VIEW_TYPE;
        }
        if(position < getItemCount() - 1) {
            return ProfilesListDelegate.VIEW_TYPE;
        }
        // Reached only for positions at or past the item count; neither delegate claims view type
        // 0.
        return 0;
    }

    public void appendProfiles(List<SocialProfileModel> profiles, int start) {
        dataSource.appendData(profiles, start);
        // Notifies the whole list; the appended range is not reported separately.
        notifyDataSetChanged();
    }

    public void setProfiles(List<SocialProfileModel> profiles) {
        dataSource.refreshData(profiles);
        notifyDataSetChanged();
    }

    public void showAllProfilesLoaded() {
        loadProfilesDelegate.showAllProfilesLoaded();
        // Rebinds only the footer, which now takes the hidden branch.
        notifyItemChanged(getItemCount() - 1);
    }

    public void stopLoadingItem(int position) {
        profilesListDelegate.stopLoadingItem(position);
        notifyItemChanged(position);
    }

    public void setCurrentAppUserId(long appUserId) {
        profilesListDelegate.setCurrentAppUserId(appUserId);
        notifyDataSetChanged();
    }

    public void refreshData() {
        // Only asks the presenter to reload; the shown rows stay until setProfiles is called with
        // new data.
        loadProfilesDelegate.refreshData();
    }

    public void showAsFollow(int position) {
        // False marks the profile as not followed, so the Follow button is shown. stopLoadingItem
        // already notifies this position, so the row is notified twice.
        dataSource.setFollowing(position, false);
        stopLoadingItem(position);
        notifyItemChanged(position);
    }

    public void showAsFollowing(int position) {
        dataSource.setFollowing(position, true);
        stopLoadingItem(position);
        notifyItemChanged(position);
    }

}
