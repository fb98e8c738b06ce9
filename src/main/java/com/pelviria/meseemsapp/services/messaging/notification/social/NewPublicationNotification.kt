/*
 * Builds a social-channel notification for a new publication that opens the publication list. As
 * in the other social notifications, the constructor injects the alerts sync service through a new
 * Dagger component and wakes it. The message is the payload's Alert string.
 */
package com.pelviria.meseemsapp.services.messaging.notification.social

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelviria.domain.services.AlertsSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.survey.publication.listing.PublicationListActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem

import javax.inject.Inject

class NewPublicationNotification(private val data: Bundle) : NotificationItem() {

    @Inject
    lateinit var syncService: AlertsSyncService

    /**
     * Injection has to finish before syncData touches the lateinit syncService.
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

    /**
     * Unlike the other social types, this intent carries no extras and no launch flags; the Bundle
     * reaches only the message and createPendingIntent.
     */
    override fun intent(context: Context): Intent = Intent(context, PublicationListActivity::class.java)
}
