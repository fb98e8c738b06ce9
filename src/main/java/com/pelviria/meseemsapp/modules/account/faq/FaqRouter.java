/*
 * Forwards FAQ navigation requests to the activity it was built with, holding it only weakly so
 * the router does not keep that activity alive. A call does nothing once the activity has been
 * collected or when the activity is not a FaqActivity.
 */
package com.pelviria.meseemsapp.modules.account.faq;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class FaqRouter implements FaqRouterContract {
  private final WeakReference<Activity> activityReference;

  public FaqRouter(Activity activity) {
    this.activityReference = new WeakReference<>(activity);
  }
  @Override
  public void navigateToNextItem(String section, String id) {
    // The reference is read once into a local, so the activity that is checked is the same object
    // that is then called.
    final Activity activity = activityReference.get();
    if (activity != null && activity instanceof FaqActivity) {
      ((FaqActivity) activity).navigateToNextItem(section, id);
    }
  }

  @Override
  public void navigateToContent(String section, String id) {
    final Activity activity = activityReference.get();
    if (activity != null && activity instanceof FaqActivity) {
      ((FaqActivity) activity).navigateToContent(section, id);
    }
  }

}
