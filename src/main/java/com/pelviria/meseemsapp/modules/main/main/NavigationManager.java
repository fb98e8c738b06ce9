/*
 * Builds the navigation bundles that screens read and maps navigation targets to title strings.
 * Each bundle carries a target id under POSITION plus backstack and add-to-arguments flags;
 * MainActivity uses the one-argument form, where both flags are false.
 */
package com.pelviria.meseemsapp.modules.main.main;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelviria.R;
import com.pelviria.meseemsapp.modules.account.preferences.profilePreferences.ProfilePreferencesFragment;

public class NavigationManager {
    /**
     * Keys come from NavigationCallBack, so readers of the bundle must use the same constants.
     */
    public static Bundle createNavigationBundle(int identifier, boolean useBackStack, boolean addToArguments) {
        Bundle bundle = new Bundle();
        bundle.putInt(NavigationCallBack.POSITION, identifier);
        bundle.putBoolean(NavigationCallBack.ADD_TO_ARGUMENTS, addToArguments);
        bundle.putBoolean(NavigationCallBack.BACKSTACK, useBackStack);
        return bundle;
    }

    public static Bundle createNavigationBundle(int identifier, boolean useBackStack) {
        return createNavigationBundle(identifier, useBackStack, false);
    }

    public static Bundle createNavigationBundle(int identifier) {
        return createNavigationBundle(identifier, false);
    }

    /**
     * Returns a new ProfilePreferencesFragment on every call.
     */
    public static Fragment getPreferenceFragment() {
        return new ProfilePreferencesFragment();
    }

    /**
     * Accepts either a tab position from 0 to 4 or a navigation id. Positions 0 to 3 share titles
     * with their ids, so 2 and R.id.nav_prizes both give title_activity_prize; 4 gives the empty
     * string, and unknown values fall back to the main title. Positions and ids must stay
     * distinct, since duplicate case labels do not compile.
     */
    public static int getStringByNavigationId(int navId) {
        switch (navId) {
            case 0:
            case R.id.nav_forum:
                return R.string.title_activity_forum;
            case 1:
            case R.id.nav_surveys:
                return R.string.title_activity_main_tab2;
            case 2:
            case R.id.nav_prizes:
                return R.string.title_activity_prize;
            case 3:
            case R.id.nav_home:
                return R.string.title_activity_main_tab1;
            case 4:
                return R.string.empty;
            case R.id.nav_notifications:
                return R.string.title_activity_main_tab3;
            case R.id.nav_trophies:
                return R.string.title_activity_trophy;
            case R.id.notification_fragment:
                return R.string.title_activity_notification;
            case R.id.nav_ranking:
                return R.string.ranking;
            case R.id.nav_settings:
                return R.string.title_activity_settings;
            default:
                return R.string.title_activity_main;
        }
    }

    public interface NavigationCallBack {
        String POSITION = "position";
        String ADD_TO_ARGUMENTS = "addToArguments";
        /**
         * Same value as MainActivity.OPEN_AT, so either constant names the same extra.
         */
        String OPEN_AT = "openAt";
        String BACKSTACK = "backstack";

        void onNavigate(Bundle bundle);
    }
}
