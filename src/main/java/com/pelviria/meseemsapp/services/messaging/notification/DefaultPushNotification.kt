/*
 * Fallback push item used for unknown event codes: it posts on the Default channel and opens
 * MainActivity without extras. pendingIntent builds on intent(), and the base class supplies
 * requestID.
 */
package com.pelviria.meseemsapp.services.messaging.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import com.pelviria.meseemsapp.modules.main.main.MainActivity
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel

class DefaultPushNotification : NotificationItem() {

    override fun channel(): PushNotificationChannel.Default {
        return  PushNotificationChannel.Default()
    }

    override fun pendingIntent(context: Context): PendingIntent {

        val intent = intent(context)

        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent with this requestID take
        // this intent's data, and FLAG_IMMUTABLE supplies the mutability flag that Android 12 and
        // later require.
        var pendingIntent =
            PendingIntent.getActivity(context, requestID, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        return pendingIntent
    }

    override fun intent(context: Context): Intent? {
        return Intent(context, MainActivity::class.java).apply {
            // With both flags, a MainActivity already on top is reused and receives the intent
            // rather than a new instance being stacked.
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }
    }

    override fun message(): String {
        return ""
    }
}
