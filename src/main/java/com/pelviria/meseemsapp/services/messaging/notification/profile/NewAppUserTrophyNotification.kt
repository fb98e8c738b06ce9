/*
 * Builds a social-channel notification from a push payload Bundle that opens TrophyActivity when
 * tapped, using the bundle's "Alert" string as its text. Its constructor builds a new notification
 * component, injects two sync services, alerts and trophy, and wakes both, alerts first. Neither
 * wake-up's outcome is used by the other.
 */
package com.pelviria.meseemsapp.services.messaging.notification.profile

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelviria.domain.services.AlertsSyncService
import com.pelviria.domain.services.TrophySyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.account.trophy.TrophyActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem
import com.pelviria.reactive.functions.Action
import com.pelviria.reactive.functions.Func
import javax.inject.Inject

class NewAppUserTrophyNotification(private val data: Bundle): NotificationItem() {

    @Inject
    lateinit var alertsSyncService: AlertsSyncService
    @Inject
    lateinit var trophySyncService: TrophySyncService

    override fun channel() = PushNotificationChannel.Social()

    /**
     * A missing "Alert" key throws NullPointerException through the non-null assertion.
     */
    override fun message(): String = data.getString("Alert")!!

    override fun pendingIntent(context: Context): PendingIntent {
        return createPendingIntent(context, data)
    }

    override fun intent(context: Context): Intent {
        // No extras are set, so only createPendingIntent receives the payload bundle.
        return Intent(context, TrophyActivity::class.java)
    }

    init {
        // Both lateinit services are read in syncData, so injection has to come first or the first
        // access throws UninitializedPropertyAccessException.
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build()
                .inject(this)

        syncData()
    }

    // Wakes both sync services; errors and completion are ignored
    private fun syncData() {
        alertsSyncService.wakeUpService().subscribe(
                Func {
                },
                Action {
                }
        )

        // Starts after subscribe on the alerts wake-up returns and takes nothing from it.
        trophySyncService.wakeUpService().subscribe(
                Func {
                },
                Action {
                }
        )
    }
}
