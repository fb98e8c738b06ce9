/*
 * Declares the view and action contract for a profile screen that adds follow, unfollow and
 * refresh, plus spinner-stop callbacks, on top of the base profile contract.
 */
package com.pelviria.meseemsapp.modules.account.profile.presenter;

public interface AppUserProfileContract extends BaseProfileContract {

    interface View extends BaseProfileContract.View {

        void showIsRefreshing(boolean isRefreshing);

        void showFollow();

        void showFollowing();

        void stopFollowingButtonSpinner();

        void stopFollowButtonSpinner();
    }

    interface Actions extends BaseProfileContract.Actions {

        void follow(long userId);

        void unfollow(long userId);

        void refresh(Long userId);
    }
}
