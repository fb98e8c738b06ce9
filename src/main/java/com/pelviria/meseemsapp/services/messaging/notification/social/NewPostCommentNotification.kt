/*
 * Builds a social-channel notification for a new comment that opens the post detail screen. The
 * constructor injects the alerts sync service through a new Dagger component and wakes it at once.
 * The text comes from the Alert entry and the post id from the PostId entry of the payload Bundle.
 */
package com.pelviria.meseemsapp.services.messaging.notification.social

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelviria.domain.services.AlertsSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.social.postdetail.PostDetailActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem

import javax.inject.Inject

private const val POST_ID = "PostId"

class NewPostCommentNotification(private val data: Bundle) : NotificationItem() {

    @Inject
    lateinit var syncService: AlertsSyncService

    /**
     * Order matters: syncData would throw on the lateinit syncService if it ran before inject.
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

    override fun message(): String = data.getString("Alert")!!

    override fun pendingIntent(context: Context): PendingIntent = createPendingIntent(context, data)

    override fun intent(context: Context) = Intent(context, PostDetailActivity::class.java).apply {
        // The post id is forwarded as a Long under the same key, and only when present; a
        // non-numeric string throws NumberFormatException.
        this@NewPostCommentNotification.data.getString(POST_ID)?.toLong()?.let { putExtra(POST_ID, it) }
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
    }
}
