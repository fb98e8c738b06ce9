/*
 * Turns incoming push payloads into notification items and data-sync actions, and registers the
 * Android notification channel that each visible item needs. createPushNotification reads the
 * event code from the Bundle and picks a NotificationItem subclass. On Android O or later it
 * passes that item's channel to createChannel before returning the item. createDataNotification
 * maps sync event codes to DataNotificationItem objects for background refreshes. The Context
 * given at construction is used for system services and string lookups.
 */
package com.pelviria.meseemsapp.services.messaging

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.os.Bundle

import androidx.annotation.RequiresApi

import com.pelviria.meseemsapp.modules.account.alertlist.EventCode
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.DefaultPushNotification
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem
import com.pelviria.meseemsapp.services.messaging.notification.data.DataNotificationItem
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncEvaluateDataNotification
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncNotificationsDataNotification
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncProfileDataNotification
import com.pelviria.meseemsapp.services.messaging.notification.data.SyncSurveyDataNotification
import com.pelviria.meseemsapp.services.messaging.notification.loyalty.NewOrderNotification
import com.pelviria.meseemsapp.services.messaging.notification.loyalty.NewRewardNotification
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAlertNotification
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAppNotification
import com.pelviria.meseemsapp.services.messaging.notification.profile.NewAppUserTrophyNotification
import com.pelviria.meseemsapp.services.messaging.notification.social.NewFollowerNotification
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostCommentNotification
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostReplyNotification
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPostUpvoteNotification
import com.pelviria.meseemsapp.services.messaging.notification.social.NewPublicationNotification
import com.pelviria.meseemsapp.services.messaging.notification.survey.NewAppUserSurveyNotification

/**
 * Holds the Context used for channel registration and string lookups; the same instance serves
 * every call.
 */
class NotificationFactory(val context: Context) {

    fun createPushNotification(data: Bundle): NotificationItem {
        // The code arrives as a string extra: a missing key yields null and falls to the default
        // branch, while a non-numeric value makes toInt throw.
        val eventCode = data.getString("EventCode")?.toInt()

        // A null code or any code not listed here produces a DefaultPushNotification, which posts
        // on the Default channel.
        val notification =  when (eventCode) {

            EventCode.Alert -> NewAlertNotification(data)

            EventCode.NewAppNotification -> NewAppNotification(data)

            EventCode.NewAppUserTrophy -> NewAppUserTrophyNotification(data)

            EventCode.NewReward -> NewRewardNotification(data)

            EventCode.NewOrderNotification -> NewOrderNotification(data)

            EventCode.NewAppUserSurvey -> NewAppUserSurveyNotification(data)
            // Extend and recall events reuse the new-survey item, so all three are built the same
            // way from the same Bundle.
            EventCode.ExtendAppUserSurvey -> NewAppUserSurveyNotification(data)
            EventCode.RecallAppUserSurvey -> NewAppUserSurveyNotification(data)

            EventCode.NewPostReply -> NewPostReplyNotification(data)
            EventCode.NewPostUpvote -> NewPostUpvoteNotification(data)
            EventCode.NewFollower -> NewFollowerNotification(data)

            EventCode.NewPostComment -> NewPostCommentNotification(data)

            EventCode.NewPublication -> NewPublicationNotification(data)

            else -> DefaultPushNotification()
        }

        // Create channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every push so the item's channel exists before it is shown; creating a
            // channel whose ID already exists does not make a duplicate.
            createChannel(context, notification.channel())
        }

        return notification
    }

    /**
     * Any code without its own case, including non-sync codes, falls back to the notifications
     * sync. For example, EventCode.SyncProfile gives SyncProfileDataNotification, while an
     * unmatched code gives SyncNotificationsDataNotification.
     */
    fun createDataNotification(eventCode: Int) : DataNotificationItem {
        return when (eventCode) {
            EventCode.Evaluate -> SyncEvaluateDataNotification()
            EventCode.SyncProfile -> SyncProfileDataNotification()
            EventCode.SyncAppNotifications -> SyncNotificationsDataNotification()
            EventCode.SyncAppUserSurveys -> SyncSurveyDataNotification()
            else -> SyncNotificationsDataNotification()
        }
    }

    /**
     * NotificationChannel exists only from API 26, so callers must check the SDK level first, as
     * createPushNotification does.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private fun createChannel(context: Context, channel: PushNotificationChannel) {

        val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Both fields of PushNotificationChannel are string resource IDs, so even the channel ID
        // itself is resolved from resources here.
        val name = context.getString(channel.titleResource)
        val channelId = context.getString(channel.channelId)
        val importance = NotificationManager.IMPORTANCE_DEFAULT

        // channelId is the Android channel ID and name the label the user sees.
        val mChannel = NotificationChannel(channelId, name, importance)

        // Configure the notification channel.
        mChannel.setShowBadge(true)

        // Public visibility lets the full notification content show on the lock screen.
        mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        notificationManager.createNotificationChannel(mChannel)
    }
}
