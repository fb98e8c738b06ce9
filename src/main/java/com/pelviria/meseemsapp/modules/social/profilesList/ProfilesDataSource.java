/*
 * Holds the in-memory list of social profiles behind the profiles list. Items are read by
 * position, and a page is either inserted at a given index or replaces the whole list. The
 * followed flag of a single item can be switched on or off.
 */
package com.pelviria.meseemsapp.modules.social.profilesList;

import com.pelviria.domain.usecases.models.SocialProfileModel;

import java.util.ArrayList;
import java.util.List;

public class ProfilesDataSource implements ProfilesListContract.DataSource {
    private ArrayList<SocialProfileModel> data = new ArrayList<SocialProfileModel>();

    public int getSize() {
        return data.size();
    }
    public SocialProfileModel get(int position) { return data.get(position); }
    public void setFollowing(int position, boolean isFollowing) {
        // Out-of-range positions are ignored silently here, unlike get and appendData, which leave
        // bounds checking to ArrayList and throw.
        if (isValidPosition(position)) {
            SocialProfileModel dataItem = this.data.get(position);
            dataItem.setFollowed(isFollowing);
        }
    }
    public void appendData(List<SocialProfileModel> profiles, int insertPosition) {
        data.addAll(insertPosition, profiles);
    }
    public void refreshData(List<SocialProfileModel> profiles) {
        data.clear();
        data.addAll(profiles);
    }
    private boolean isValidPosition(int position) {
        return position >= 0 && position < data.size();
    }
}
