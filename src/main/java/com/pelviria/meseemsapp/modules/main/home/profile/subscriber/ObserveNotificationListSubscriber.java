/*
 * Turns each unread-notification count from the stream into a yes-or-no marker on the profile
 * view; completion, errors and the subscription handle are ignored.
 */
package com.pelviria.meseemsapp.modules.main.home.profile.subscriber;

import com.pelviria.meseemsapp.modules.main.home.profile.presenter.ProfileContract;
import com.pelviria.meseemsapp.subscribers.BasePelviRiaSubscriber;
import com.pelviria.reactive.subscriptions.Subscription;

public class ObserveNotificationListSubscriber extends BasePelviRiaSubscriber<ProfileContract.View, Integer> {

  public ObserveNotificationListSubscriber(ProfileContract.View view) {
    super(view);
  }

  @Override
  public void onNext(Integer notificationsCount) {
    // Any positive count shows the marker, so 3 gives true, while 0 or a negative count gives
    // false.
    view.showHasUnreadNotifications(notificationsCount > 0);
  }

  @Override
  public void onCompleted() {

  }

  @Override
  public void onError(Throwable e) {

  }

  @Override
  public void onSubscribe(Subscription s) {

  }
}
