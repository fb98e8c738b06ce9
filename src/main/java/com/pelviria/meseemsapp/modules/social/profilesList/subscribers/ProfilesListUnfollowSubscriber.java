/*
 * Reacts to the end of an unfollow request for one list row: on success the row at the stored
 * position is shown as followable again, and on failure that row stops loading and a brief error
 * message appears.
 */
package com.pelviria.meseemsapp.modules.social.profilesList.subscribers;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.reactive.subscribers.CompletableSubscriber;

public class ProfilesListUnfollowSubscriber implements CompletableSubscriber {

    private final ProfilesListContract.View view;
    private final int position;

    public ProfilesListUnfollowSubscriber(final ProfilesListContract.View view, final int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onCompleted() {
        this.view.showAsFollow(this.position);
    }

    @Override
    public void onError(Throwable e) {
        this.view.stopLoadingItem(this.position);
        this.view.showNonInteractiveMessage(R.string.unable_to_unfollow_user);
    }
}
