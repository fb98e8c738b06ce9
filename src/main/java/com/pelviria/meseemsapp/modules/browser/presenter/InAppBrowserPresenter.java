/*
 * Browser presenter holding its view and a subscription group; subscribe starts nothing, and
 * unsubscribe ends whatever the group holds.
 */
package com.pelviria.meseemsapp.modules.browser.presenter;

import rx.subscriptions.CompositeSubscription;

public class InAppBrowserPresenter implements InAppBrowserContract.Actions{

  private final CompositeSubscription subscriptions;

  private final InAppBrowserContract.View view;

  public InAppBrowserPresenter(InAppBrowserContract.View view) {
    this.view = view;
    subscriptions = new CompositeSubscription();
  }

  @Override
  public void subscribe() {

  }

  @Override
  public void unsubscribe() {
    // In RxJava 1, anything added to a CompositeSubscription after this call is unsubscribed at
    // once.
    subscriptions.unsubscribe();
  }
}
