/*
 * Declares the per-activity scoped graph for the notification details screen, built from
 * NotificationDetailsModule plus the bindings the AppComponent exposes.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationDetails.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.notification.notificationDetails.NotificationDetailsFragment;

import dagger.Component;

@PerActivity
@Component(
  modules = NotificationDetailsModule.class,
  dependencies = AppComponent.class
)
public interface NotificationDetailsComponent {
    /**
     * Call this before the fragment uses its presenter.
     */
    void inject(NotificationDetailsFragment target);
}
