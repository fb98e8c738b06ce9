/*
 * Delivers a full reload of the following list: each emitted list replaces the view's data, and an
 * error shows a message worded for the user's own or another user's following. Both paths stop the
 * swipe refresh indicator.
 */
package com.pelviria.meseemsapp.modules.social.following.subscribers;

import com.pelviria.R;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

import java.util.List;

public class RefreshFollowingSubscriber extends BasePelviRiaSubscriber<ProfilesListContract.View, List<SocialProfileModel>> {

    public RefreshFollowingSubscriber(ProfilesListContract.View view, boolean ownFollowingUsers) {
        super(view);
        this.ownFollowingUsers = ownFollowingUsers;
    }

    private final boolean ownFollowingUsers;

    @Override
    public void onError(Throwable throwable) {
        if (ownFollowingUsers) {
            view.showNonInteractiveMessage(R.string.unable_to_load_following);
        } else {
            view.showNonInteractiveMessage(R.string.unable_to_load_user_following);
        }

        this.view.showSwipeLayoutRefreshing(false);
    }

    @Override
    public void onNext(List<SocialProfileModel> socialProfileModels) {
        // refreshData replaces the shown profiles, whereas paging through
        // LoadMoreFollowingSubscriber appends with appendData.
        view.refreshData(socialProfileModels);
        this.view.showSwipeLayoutRefreshing(false);
    }
}
