/*
 * Replaces the view's follower list with a freshly loaded first page and stops the swipe-refresh
 * indicator. On failure it shows a message worded for the user's own or another user's followers
 * and still stops the indicator, so it does not stay spinning after an error.
 */
package com.pelviria.meseemsapp.modules.social.followers.subscribers;

import com.pelviria.R;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;

import java.util.List;

public class RefreshFollowersSubscriber extends BasePelviRiaSubscriber<ProfilesListContract.View, List<SocialProfileModel>> {

    private final boolean ownFollowersUsers;

    public RefreshFollowersSubscriber(ProfilesListContract.View view, boolean ownFollowersUsers) {
        super(view);
        this.ownFollowersUsers = ownFollowersUsers;
    }

    @Override
    public void onError(Throwable error) {
        if (ownFollowersUsers) {
            view.showNonInteractiveMessage(R.string.unable_to_load_followers);
        }
        else {
            view.showNonInteractiveMessage(R.string.unable_to_load_user_followers);
        }
        view.showSwipeLayoutRefreshing(false);
    }

    @Override
    public void onNext(List<SocialProfileModel> profiles) {
        // Unlike the load-more path, no short-page check is made, so a refresh never marks the
        // list fully loaded.
        view.refreshData(profiles);
        view.showSwipeLayoutRefreshing(false);
    }
}
