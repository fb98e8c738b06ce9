/*
 * Handles one page of followers delivered as a single result: on success it appends the profiles
 * at the page's starting offset and stops the refresh spinner; on failure it shows a message
 * worded by whether the list is the user's own followers and stops the spinner too. Offset and
 * length are fixed at construction, so each page request needs its own instance.
 */
package com.pelviria.meseemsapp.modules.social.followers.subscribers;

import com.pelviria.R;
import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.util.List;

public class LoadMoreFollowersSubscriber implements SingleSubscriber<List<SocialProfileModel>> {

    private final ProfilesListContract.View view;
    private final int offset;
    private final int length;
    private final boolean ownFollowersUsers;

    public LoadMoreFollowersSubscriber(ProfilesListContract.View view, int offset, int length, boolean ownFollowersUsers) {
        this.view = view;
        this.offset = offset;
        this.length = length;
        this.ownFollowersUsers = ownFollowersUsers;
    }

    @Override
    public void onSuccess(List<SocialProfileModel> profiles) {
        view.appendData(profiles, offset);
        view.showSwipeLayoutRefreshing(false);
        // A page shorter than requested means nothing remains, e.g. length 20 with 7 profiles
        // returned marks the list fully loaded; an exactly full page keeps paging open.
        if(profiles.size() < length) {
            view.showAllProfilesLoaded();
        }
    }

    @Override
    public void onError(Throwable error) {
        // The flag only picks the wording, own followers versus another user's.
        if (ownFollowersUsers) {
            view.showNonInteractiveMessage(R.string.unable_to_load_followers);
        }
        else {
            view.showNonInteractiveMessage(R.string.unable_to_load_user_followers);
        }
        view.showSwipeLayoutRefreshing(false);
    }

    @Override
    public void onSubscribe(Subscription subscription) {

    }

}
