/*
 * Builds a survey push notification from a received Bundle, and creating one triggers a survey
 * sync as a side effect. Construction injects dependencies through a Dagger component, then wakes
 * the scheduled-survey service; the notification text comes from the bundle's "Alert" entry, and
 * its tap intent opens MainActivity with "openAt" set to 1.
 */
package com.pelviria.meseemsapp.services.messaging.notification.survey

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelviria.domain.services.RetrieveScheduledSurveysService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.main.main.MainActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem

import javax.inject.Inject

class NewAppUserSurveyNotification(private val data: Bundle) : NotificationItem() {

    @Inject
    lateinit var syncSurvey: RetrieveScheduledSurveysService

    init {
        DaggerNotificationComponent.builder()
            .appComponent(PelviRiaApplication.getAppComponent())
            .notificationModule(NotificationModule())
            .build()
            .inject(this)

        // Must run after inject, because syncSurvey is lateinit and reading it earlier throws
        // UninitializedPropertyAccessException.
        syncData()
    }

    private fun syncData() {
        syncSurvey.wakeUpService()
    }

    override fun channel(): PushNotificationChannel.Survey =
        PushNotificationChannel.Survey()

    /**
     * Throws NullPointerException when the bundle has no "Alert" string.
     */
    override fun message(): String = data.getString("Alert")!!

    override fun pendingIntent(context: Context): PendingIntent {
        return createPendingIntent(context, data)
    }

    override fun intent(context: Context): Intent {
        return Intent(context, MainActivity::class.java)
            .also { it.putExtra("openAt", 1) }
    }
}
