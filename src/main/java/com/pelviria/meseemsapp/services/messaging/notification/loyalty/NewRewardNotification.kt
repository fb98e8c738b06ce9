/*
 * This is a loyalty-channel notification for a reward. Construction injects ProfileSyncService
 * and, when the push Bundle has a "Points" key, passes that value as a Long to updatePoints.
 * message returns the Bundle's "Alert" text unchanged, and intent opens MainActivity with an
 * "openAt" extra.
 */
package com.pelviria.meseemsapp.services.messaging.notification.loyalty

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelviria.domain.services.ProfileSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.main.main.MainActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem
import javax.inject.Inject

private const val POINTS = "Points"

class NewRewardNotification(private val data: Bundle) : NotificationItem() {

    @Inject
    lateinit var syncService: ProfileSyncService

    init {
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build().inject(this)

        syncData()
    }

    private fun syncData() {

        // containsKey only checks the key. If "Points" maps to null, the !! throws
        // NullPointerException, and text such as "12a" makes toLong throw NumberFormatException,
        // both from the constructor. For example, "150" becomes 150L.
        if (data.containsKey(POINTS)) {
            val points = data.getString(POINTS)
            syncService.updatePoints(points!!.toLong())
        }
    }

    override fun channel() = PushNotificationChannel.Loyalty()

    /**
     * Unlike NewOrderNotification, the text skips checkMessage, and an absent "Alert" key makes !!
     * throw NullPointerException.
     */
    override fun message() = data.getString("Alert")!!

    override fun pendingIntent(context: Context): PendingIntent? = createPendingIntent(context, data)

    override fun intent(context: Context): Intent {

        val intent = Intent(context, MainActivity::class.java)
        // The literal 2 selects the Int overload of putExtra, so the receiving side has to read it
        // back as an Int.
        intent.putExtra("openAt", 2)

        return intent

    }
}
