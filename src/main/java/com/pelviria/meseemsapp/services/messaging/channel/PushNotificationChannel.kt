/*
 * Lists the notification channels that push items can post to. Each one pairs a string resource
 * for the channel ID with one for the name the user sees, and NotificationFactory resolves both
 * when it registers the channel.
 */
package com.pelviria.meseemsapp.services.messaging.channel

import com.pelviria.R

sealed class PushNotificationChannel(
    val channelId: Int,
    val titleResource: Int
) {

    /**
     * Each subclass carries no state, so a new instance per call is equivalent to any other.
     */
    class Default    : PushNotificationChannel(R.string.default_channel, R.string.app_default_notificationchannel_name)
    class Social     : PushNotificationChannel(R.string.social_channel, R.string.app_social_notificationchannel_name)
    class Profile    : PushNotificationChannel(R.string.profile_channel, R.string.app_profile_notificationchannel_name)
    class Survey     : PushNotificationChannel(R.string.survey_channel, R.string.app_survey_notificationchannel_name)
    class Loyalty    : PushNotificationChannel(R.string.loyalty_channel, R.string.app_loyalty_notificationchannel_name)
}
