/*
 * Wraps a push payload Bundle as a social-channel notification that opens a user profile.
 * Constructing it injects the alerts sync service through a fresh Dagger component and then wakes
 * that service, so each new instance starts a sync. The message and the intent extras both come
 * from the same Bundle.
 */
package com.pelviria.meseemsapp.services.messaging.notification.social

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelviria.domain.services.AlertsSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.account.profile.ProfileActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem

import javax.inject.Inject

private const val FOLLOWER_USER_ID = "FollowerAppUserId"

class NewFollowerNotification(private val data: Bundle) : NotificationItem() {

    @Inject
    lateinit var syncService: AlertsSyncService

    /**
     * Injection must run first: syncService is lateinit, and syncData reads it.
     */
    init {
        DaggerNotificationComponent.builder()
            .appComponent(PelviRiaApplication.appComponent)
            .notificationModule(NotificationModule())
            .build()
            .inject(this)
        syncData()
    }

    private fun syncData() {
        syncService.wakeUpService().subscribe({
            //todo manage error
        }, {

        })
    }

    override fun channel() = PushNotificationChannel.Social()

    /**
     * Throws NullPointerException if the payload has no Alert string.
     */
    override fun message(): String = data.getString("Alert")!!

    override fun pendingIntent(context: Context): PendingIntent = createPendingIntent(context, data)

    override fun intent(context: Context): Intent = Intent(context, ProfileActivity::class.java).apply {
        // Both extras are set only if the follower id is present; "42" becomes 42L, while a
        // non-numeric value makes toLong throw NumberFormatException.
        this@NewFollowerNotification.data.getString(FOLLOWER_USER_ID)?.let {
            putExtra("userId", it.toLong())
            putExtra("isCurrentAppUserId", false)
        }
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }

}
