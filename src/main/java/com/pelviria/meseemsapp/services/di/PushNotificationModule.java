/*
 * A Dagger module that supplies NotificationFactory instances built from a Context that the
 * dependency graph provides.
 */
package com.pelviria.meseemsapp.services.di;

import android.content.Context;

import com.pelviria.meseemsapp.di.PerActivity;
import com.pelviria.meseemsapp.services.messaging.NotificationFactory;

import dagger.Module;
import dagger.Provides;

@Module
public class PushNotificationModule {

    @Provides
    @PerActivity
    NotificationFactory providesNotificationFactory(Context context) {
        return new NotificationFactory(context);
    }
}
