package com.pelviria.meseemsapp.modules.social.followers;

import androidx.fragment.app.Fragment;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.social.profilesList.ProfilesListActivity;

/**
 * Lists the signed-in user's followers; opened from the user's own profile tab.
 */
public class FollowersActivity extends ProfilesListActivity {

    public FollowersActivity() {
        super(R.string.followers, FollowersFragment.TAG);
    }

    @Override
    protected Fragment createFragment() {
        return FollowersFragment.newInstance(null);
    }
}
