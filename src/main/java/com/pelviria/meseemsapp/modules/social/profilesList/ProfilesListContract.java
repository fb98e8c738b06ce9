/*
 * Declares the three roles of the profiles list screen. These are the actions the view triggers on
 * the presenter, the callbacks the presenter makes on the view, and the position-indexed storage
 * of loaded profiles. Pages are requested with a user id, a page size and a cursor.
 */
package com.pelviria.meseemsapp.modules.social.profilesList;

import androidx.annotation.Nullable;

import com.pelviria.domain.usecases.models.SocialProfileModel;
import com.pelviria.meseemsapp.BaseActions;
import com.pelviria.meseemsapp.BaseView;

import java.util.List;

public interface ProfilesListContract {
    interface Actions extends BaseActions {
        /**
         * userId may be null here and in loadMore, which also receives the position of the last
         * loaded profile.
         */
        void refresh(@Nullable Long userId, int profilesToLoadPerPage, String cursor);
        void loadMore(@Nullable Long userId, int lastProfilePosition, int profilesToLoadPerPage, String cursor);
        void unsubscribeRetrieveSubscription();
        /**
         * Both take the row position as well as the id, because the view callbacks that show
         * follow state address rows by position, not by profile.
         */
        void follow(Long profileId, int listItemPosition);
        void unfollow(Long profileId, int listItemPosition);
        void navigateToProfileScreen(long profileId, boolean isFollowed);
    }

    interface View extends BaseView {
        void showNonInteractiveMessage(int idTextMessage);
        void refreshData(List<SocialProfileModel> profiles);
        void appendData(List<SocialProfileModel> profiles, int insertPosition);
        void showSwipeLayoutRefreshing(boolean refreshing);
        void updateViewWithCurrentAppUserId(long appUserId);
        void showAsFollowing(int itemPosition);
        void showAsFollow(int itemPosition);
        void stopLoadingItem(int position);
        void showProfileScreen(long profileId, boolean isFollowed);
        void showAllProfilesLoaded();
    }

    interface DataSource {
        int getSize();
        SocialProfileModel get(int position);
        void setFollowing(int position, boolean isFollowing);
        void appendData(List<SocialProfileModel> profiles, int insertPosition);
        void refreshData(List<SocialProfileModel> profiles);
    }

}
