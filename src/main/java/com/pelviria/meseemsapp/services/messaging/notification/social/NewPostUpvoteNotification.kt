/*
 * Builds a social-channel notification for an upvote that opens the post detail screen with the
 * post id and root post id. Constructing it injects the alerts sync service through a new Dagger
 * component and wakes it immediately. The Bundle supplies the text, the ids and the pending-intent
 * data.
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
private const val ROOT_POST_ID = "RootPostId"

class NewPostUpvoteNotification(private val data: Bundle) : NotificationItem() {

    @Inject
    lateinit var syncService: AlertsSyncService

    /**
     * syncData runs after inject, since it reads the lateinit syncService.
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

    override fun channel(): PushNotificationChannel = PushNotificationChannel.Social()

    override fun message(): String = data.getString("Alert")!!

    override fun pendingIntent(context: Context): PendingIntent = createPendingIntent(context, data)

    override fun intent(context: Context) = Intent(context, PostDetailActivity::class.java).apply {
        // CLEAR_TOP plus SINGLE_TOP reuses a PostDetailActivity already on top rather than
        // stacking a new one; setting the flags before the extras changes neither.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // An absent id adds no extra; a non-numeric one throws NumberFormatException.
        this@NewPostUpvoteNotification.data.getString(POST_ID)?.toLong()?.let { putExtra(POST_ID, it) }
        this@NewPostUpvoteNotification.data.getString(ROOT_POST_ID)?.toLong()?.let { putExtra(ROOT_POST_ID, it) }
    }
}
