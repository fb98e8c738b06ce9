/*
 * Turns a push payload Bundle into a notification on the default channel, with the bundle's
 * "Alert" string as its text and MainActivity as its tap target. Building an instance has a side
 * effect: the constructor builds a new notification component, injects an AlertsSyncService and
 * wakes that service before any overridden method runs.
 */
package com.pelviria.meseemsapp.services.messaging.notification.profile

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelviria.domain.services.AlertsSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.main.main.MainActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem
import com.pelviria.reactive.functions.Action
import com.pelviria.reactive.functions.Func
import javax.inject.Inject

class NewAlertNotification(private val data: Bundle): NotificationItem() {

    @Inject
    lateinit var syncService: AlertsSyncService

    override fun channel() = PushNotificationChannel.Default()

    /**
     * Throws NullPointerException when the bundle holds no "Alert" string, because the nullable
     * lookup is asserted non-null.
     */
    override fun message(): String = data.getString("Alert")!!

    override fun pendingIntent(context: Context): PendingIntent {
        // The whole payload bundle is passed on; intent() ignores it.
        return createPendingIntent(context, data)
    }

    override fun intent(context: Context): Intent {
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtra("openAt", 3)

        return intent
    }

    init {
        // Injection must finish before syncData runs, since reading the lateinit syncService
        // earlier throws UninitializedPropertyAccessException.
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build()
                .inject(this)

        syncData()
    }

    // Wakes the sync service; errors and completion are ignored
    private fun syncData() {
        syncService.wakeUpService().subscribe(
                Func {
                },
                Action {
                }
        )
    }
}
