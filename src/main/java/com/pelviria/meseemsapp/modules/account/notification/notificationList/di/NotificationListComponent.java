/*
 * Declares a per-activity component that draws bindings from NotificationListModule and from what
 * AppComponent exposes. Its only job is to inject a NotificationListFragment.
 */
package com.pelviria.meseemsapp.modules.account.notification.notificationList.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.modules.account.notification.notificationList.NotificationListFragment;

import dagger.Component;

@PerActivity
@Component(modules = NotificationListModule.class, dependencies = AppComponent.class)
public interface NotificationListComponent {
    void inject(NotificationListFragment notificationListFragment);
}
