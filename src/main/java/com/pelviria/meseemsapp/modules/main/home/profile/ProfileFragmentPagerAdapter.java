/*
 * Supplies the two pages of the profile pager. Position 0 is a post list for appUserId, and any
 * other position is a points page, both tagged "OwnProfile". Instances should come from
 * newInstance, which sets the user id and the Context that getPageTitle needs; the plain
 * constructor leaves context null.
 */
package com.pelviria.meseemsapp.modules.main.home.profile;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.main.home.points.PointsFragment;
import com.pelviria.meseemsapp.ui.blocks.postlist.PostListFragment;

public class ProfileFragmentPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private static final String currentScreenName = "OwnProfile";
    private long appUserId;

    public ProfileFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }
    public static ProfileFragmentPagerAdapter newInstance(Context cx,FragmentManager fm, long appUserId)
    {
        ProfileFragmentPagerAdapter f = new ProfileFragmentPagerAdapter(fm);
        f.appUserId = appUserId;
        f.context = cx;
        return f;
    }
    @Override
    public Fragment getItem(int position) {
        switch (position)
        {
            case 0:
               // FragmentPagerAdapter calls getItem only when the FragmentManager holds no
               // fragment for that position, so appUserId is read once per page.
               return PostListFragment.createInstance(appUserId,true, currentScreenName);
            default:
                return PointsFragment.createInstance(currentScreenName);
        }

    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public int getCount() {
        // Fixed at 2, so the default branches in getItem and getPageTitle serve only position 1.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return this.context.getString(R.string.home_tab1);
            default:
                return this.context.getString(R.string.home_tab2);
        }
    }

}
