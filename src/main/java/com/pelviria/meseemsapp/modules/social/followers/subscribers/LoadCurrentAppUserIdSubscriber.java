/*
 * Forwards the current app user's id from a stream to a profiles-list view; errors and completion
 * are left to BaseSubscriber, since only onNext is overridden.
 */
package com.pelviria.meseemsapp.modules.social.followers.subscribers;

import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.subscribers.BaseSubscriber;

public class LoadCurrentAppUserIdSubscriber extends BaseSubscriber<ProfilesListContract.View, Long> {
    public LoadCurrentAppUserIdSubscriber(ProfilesListContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Long currentAppUserId) {
        view.updateViewWithCurrentAppUserId(currentAppUserId);
    }
}
