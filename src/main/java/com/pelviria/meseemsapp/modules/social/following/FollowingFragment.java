/*
 * Fragment listing the users a profile follows, reusing ProfilesListFragment's behaviour and
 * wiring its dependencies through a FollowingComponent built from the application component and a
 * FollowingModule given this fragment.
 */
package com.pelviria.meseemsapp.modules.social.following;

import android.os.Bundle;

import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.social.following.di.DaggerFollowingComponent;
import com.pelviria.meseemsapp.modules.social.following.di.FollowingModule;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListFragment;

public class FollowingFragment extends ProfilesListFragment {

    public static final String TAG = "followedFragment";
    public static final String screenName = "FollowingList";

    public static FollowingFragment newInstance(Long profileId) {
        Bundle args = new Bundle();

        // Bundle.putLong takes a primitive, so a null id must be skipped rather than unboxed; the
        // key is then simply absent.
        if (profileId != null) {
            args.putLong("profileId", profileId);
        }

        FollowingFragment newFollowingFragment = new FollowingFragment();
        newFollowingFragment.setArguments(args);

        return newFollowingFragment;
    }

    @Override
    public void performDependenciesInjection() {
        // Builds a new component on each call and injects this fragment, so it must run before any
        // injected member is used.
        DaggerFollowingComponent
                .builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .followingModule(new FollowingModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getCurrentScreenName() {
        return screenName;
    }
}
