/*
 * Fills the profile view from a loaded ProfileAuthorModel on success. On failure it logs the
 * error, disables profile scrolling and shows a connection message when the host could not be
 * resolved. On success, scrolling is enabled first, and a view that is also an
 * AppUserProfileContract.View is also given follow or following button state from the model's
 * followed flag.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.subscriber;

import com.pelviria.R;
import com.pelviria.domain.analytics.crashes.ExceptionLogger;
import com.pelviria.domain.usecases.models.ProfileAuthorModel;
import com.pelviria.meseemsapp.modules.account.profile.presenter.AppUserProfileContract;
import com.pelviria.meseemsapp.modules.account.profile.presenter.BaseProfileContract;
import com.pelviria.reactive.subscribers.SingleSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

import java.net.UnknownHostException;

public class OnRetrieveProfileInfoSubscriber implements SingleSubscriber<ProfileAuthorModel> {

  private BaseProfileContract.View view;

  public OnRetrieveProfileInfoSubscriber(BaseProfileContract.View view) {
    this.view = view;
  }

  @Override
  public void onSubscribe(Subscription subscription) {}

  @Override
  public void onSuccess(ProfileAuthorModel profileAuthorModel) {
    view.showProfileScrollEnabled(true);

    view.showFacebookProfilePicture(profileAuthorModel.getProfilePictureUrl());

    view.showLevelName(profileAuthorModel.getLevelName());

    view.showLoadedProfile(profileAuthorModel.getAppUserId());

    // Reads the awarded count from the trophy holder, so the model must carry a non-null holder.
    view.showTrophiesCount(profileAuthorModel.getTrophyDataHolder().awardedCount);

    view.showFacebookCover(profileAuthorModel.getCoverPictureUrl());

    view.showUserName(profileAuthorModel.getNickname());

    view.showFollowersInfo(profileAuthorModel.getFollowersCount(),
            profileAuthorModel.getFollowingCount(), profileAuthorModel.isFollowed());

    // Views without the AppUserProfileContract.View interface get no follow button update.
    if (view instanceof AppUserProfileContract.View) {
      // A followed user shows the following state; otherwise the follow button is shown.
      if (profileAuthorModel.isFollowed())
        ((AppUserProfileContract.View) view).showFollowing();
      else
        ((AppUserProfileContract.View) view).showFollow();
    }
  }

  @Override
  public void onError(Throwable e) {
    ExceptionLogger.getInstance().logException(e);
    view.showProfileScrollEnabled(false);
    // Other errors are only logged and leave scrolling disabled with no message shown.
    if (e instanceof UnknownHostException) {
      view.showNonInteractiveMessage(R.string.unexpected_error_check_connection);
    }
  }
}
