/*
 * Passes each emitted current app user id straight to the profiles list view through
 * updateViewWithCurrentAppUserId; nothing else is handled here.
 */
package com.pelviria.meseemsapp.modules.social.following.subscribers;

import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListContract;
import com.pelviria.meseemsapp.subscribers.BaseSubscriber;

public class LoadCurrentAppUserIdSubscriber extends BaseSubscriber<ProfilesListContract.View, Long> {

    public LoadCurrentAppUserIdSubscriber(ProfilesListContract.View view) {
        super(view);
    }

    @Override
    public void onNext(Long appUserId) {
        view.updateViewWithCurrentAppUserId(appUserId);
    }
}
