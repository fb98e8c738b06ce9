/*
 * A Dagger component scoped with PerActivity that builds on the bindings AppComponent exposes,
 * adds PushNotificationModule, and fills fields of NotificationHandler instances.
 */
package com.pelviria.meseemsapp.services.di;

import com.pelviria.meseemsapp.di.AppComponent;
import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.services.messaging.NotificationHandler;

import dagger.Component;

@PerActivity
@Component(
        dependencies = {AppComponent.class},
        modules = {PushNotificationModule.class}
)
public interface PushNotificationComponent {
    // The handler is created elsewhere and passed in. Its injected fields, such as
    // notificationFactory, are set on that existing object.
    void inject(NotificationHandler notificationHandler);
}
