/*
 * Maps a push payload Bundle to a notification on the profile channel that opens MainActivity with
 * an "openAt" extra of 4. The text comes from the bundle's "Alert" value after it passes through
 * checkMessage. Each construction builds its own notification component, injects a
 * NotificationSyncService and wakes that service at once, so creating the object starts a sync.
 */
package com.pelviria.meseemsapp.services.messaging.notification.profile

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelviria.domain.services.NotificationSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.main.main.MainActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem
import com.pelviria.reactive.functions.Action
import com.pelviria.reactive.functions.Func
import javax.inject.Inject

class NewAppNotification(private val data: Bundle): NotificationItem() {

    @Inject
    internal lateinit var notificationSyncService: NotificationSyncService

    override fun channel() = PushNotificationChannel.Profile()

    /**
     * The nullable lookup goes to checkMessage without a non-null assertion, so a missing "Alert"
     * key is not rejected at this line.
     */
    override fun message(): String = checkMessage(data.getString("Alert"))

    override fun pendingIntent(context: Context): PendingIntent {
        return createPendingIntent(context, data)
    }

    override fun intent(context: Context): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("openAt", 4)

        return intent
    }

    init {
        // Must come before syncData, which reads the lateinit notificationSyncService and would
        // throw if injection had not run.
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build()
                .inject(this)

        syncData()
    }

    // Wakes the sync service; errors and completion are ignored
    private fun syncData() {
        notificationSyncService.wakeUpService().subscribe(
                Func {
                },
                Action {
                }
        )
    }
}
