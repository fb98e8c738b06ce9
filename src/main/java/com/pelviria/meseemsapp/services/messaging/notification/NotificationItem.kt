/*
 * Base type for visible push notifications: subclasses supply the intent, pending intent and body
 * text, and may override the channel, which defaults to Default. Icon and title are the same for
 * every item. createPendingIntent opens MainActivity with the push Bundle copied into its extras,
 * and checkMessage supplies a fallback body when a subclass has none.
 */
package com.pelviria.meseemsapp.services.messaging.notification

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.pelviria.meseemsapp.modules.main.main.MainActivity
import com.pelviria.R
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel

abstract class NotificationItem {

    /**
     * Read once per item from the clock and truncated to Int, so the value wraps; two items built
     * in the same millisecond share a request code.
     */
    protected val requestID = System.currentTimeMillis().toInt()

    abstract fun pendingIntent(context: Context) : PendingIntent?

    abstract fun intent(context: Context) : Intent?

    abstract fun message(): String?

    open fun channel(): PushNotificationChannel {
        return PushNotificationChannel.Default()
    }

    fun smallIcon(): Int {
        return R.drawable.ic_notification_logo_2x
    }

    fun title(): Int {
        return R.string.you_got_new_notifications
    }

    /**
     * Every key in data becomes an extra that MainActivity receives.
     */
    open fun createPendingIntent(context: Context, data: Bundle): PendingIntent {
        val intent = Intent(context, MainActivity::class.java).apply {
            // pass some arguments to launched activity
            putExtras(data)
            this.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        }

        // Without FLAG_UPDATE_CURRENT, an existing matching PendingIntent for this requestID is
        // returned with its old extras. Android 12 and later require a mutability flag.
        val pendingIntent = PendingIntent.getActivity(context, requestID, intent, PendingIntent.FLAG_IMMUTABLE)

        return pendingIntent
    }


    /**
     * For example, null returns defaultBodyMessage, and any non-null string is returned unchanged.
     */
    fun checkMessage(message: String?): String {
        if (message != null) return message //not null
        return defaultBodyMessage
    }
}
