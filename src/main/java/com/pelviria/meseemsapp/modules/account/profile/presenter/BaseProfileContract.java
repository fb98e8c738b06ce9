/*
 * Defines the shared profile contract. It covers the navigation targets from a profile and the
 * view callbacks for loaded profile data such as pictures, level, trophies, user name and follower
 * counts. It also adds a single action that loads a profile by user id on top of the base
 * lifecycle actions.
 */
package com.pelviria.meseemsapp.modules.account.profile.presenter;

import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

public interface BaseProfileContract {
    interface Router {
        void navigateToTrophiesScreen();
        void navigateToFollowingScreen();
        void navigateToFollowersScreen();
    }

    interface View extends BaseView {
        void showLoadedProfile(long userId);

        void showNonInteractiveMessage(int messageRes);

        void showProfileScrollEnabled(boolean isEnabled);

        void showFacebookProfilePicture(String url);

        void showFacebookCover(String url);

        void showLevelName(String name);

        void showTrophiesCount(int count);

        void showUserName(String userName);

        void showFollowersInfo(int followersCount, int followingCount, boolean isAuthUserFollowPassiveUser);
    }

    interface Actions extends BaseActions {

        /**
         * The id is boxed, and it is passed unchanged to the retrieve use case by the presenters
         * here.
         */
        void loadProfileInfo(Long userId);
    }
}
