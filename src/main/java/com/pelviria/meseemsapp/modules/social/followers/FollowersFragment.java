/*
 * Shows the followers of one profile by reusing the shared profiles-list screen. It only supplies
 * the arguments bundle, the screen name and a dependency graph whose presenter fetches followers
 * instead of another kind of list.
 */
package com.pelviria.meseemsapp.modules.social.followers;

import android.os.Bundle;

import com.pelviria.meseemsapp.PelviRiaApplication;
import com.pelviria.meseemsapp.modules.social.followers.di.DaggerFollowersComponent;
import com.pelviria.meseemsapp.modules.social.followers.di.FollowersModule;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListFragment;

/**
 * Fragment listing all the followers of a profile.
 */
public class FollowersFragment extends ProfilesListFragment {

    public static final String TAG = "followersFragment";
    public static final String screenName = "FollowersList";

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment FollowersFragment.
     */
    public static FollowersFragment newInstance(Long profileId) {
        FollowersFragment fragment = new FollowersFragment();
        Bundle args = new Bundle();
        // With a null id no profileId entry is stored at all, rather than storing some placeholder
        // value.
        if (profileId != null) {
            args.putLong("profileId", profileId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void performDependenciesInjection() {
        // Passes this fragment to the module as the view, so the presenter built by the graph
        // reports back to it. inject then fills the presenter and event logger fields declared on
        // the parent list fragment.
        DaggerFollowersComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .followersModule(new FollowersModule(this))
                .build()
                .inject(this);
    }

    @Override
    public String getCurrentScreenName() {
        return screenName;
    }
}
