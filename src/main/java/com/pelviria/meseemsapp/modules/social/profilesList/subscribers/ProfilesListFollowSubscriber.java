/*
 * Reacts to the end of a follow request for one list row: on success the row at the stored
 * position is shown as followed, and on failure that row stops loading and a brief error message
 * appears.
 */
package com.pelviria.meseemsapp.modules.social.profilesList.subscribers;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class ProfilesListFollowSubscriber implements CompletableSubscriber {

    private final ProfilesListContract.View view;
    private final int position;

    public ProfilesListFollowSubscriber(final ProfilesListContract.View view, final int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onCompleted() {
        this.view.showAsFollowing(this.position);
    }

    @Override
    public void onError(Throwable e) {
        this.view.stopLoadingItem(this.position);
        this.view.showNonInteractiveMessage(R.string.unable_to_follow_user);
    }
}
