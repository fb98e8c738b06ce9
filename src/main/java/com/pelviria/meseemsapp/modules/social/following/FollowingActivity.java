package com.pelviria.meseemsapp.modules.social.following;

import androidx.fragment.app.Fragment;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListActivity;

/**
 * Lists the profiles the signed-in user follows; opened from the user's own profile tab.
 */
public class FollowingActivity extends ProfilesListActivity {

    public FollowingActivity() {
        super(R.string.following, FollowingFragment.TAG);
    }

    @Override
    protected Fragment createFragment() {
        return FollowingFragment.newInstance(null);
    }
}
