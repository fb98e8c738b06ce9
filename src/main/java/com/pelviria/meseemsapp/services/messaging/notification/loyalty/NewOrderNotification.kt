/*
 * This is a loyalty-channel notification: constructing it injects the order and profile sync
 * services, then immediately subscribes to a wake-up of each. The text shown comes from the
 * Bundle's "Alert" entry, passed through the inherited checkMessage. pendingIntent hands the same
 * Bundle to the inherited createPendingIntent, and intent targets OrderActivity. Because syncing
 * runs in the constructor, every instance starts both syncs, even if it is never displayed.
 */
package com.pelviria.meseemsapp.services.messaging.notification.loyalty

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.pelviria.domain.services.OrderSyncService
import com.pelviria.domain.services.ProfileSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.loyalty.order.OrderActivity
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import com.pelviria.meseemsapp.services.messaging.channel.PushNotificationChannel
import com.pelviria.meseemsapp.services.messaging.notification.NotificationItem
import com.pelviria.reactive.functions.Action
import com.pelviria.reactive.functions.Func
import javax.inject.Inject

class NewOrderNotification(private val data: Bundle) : NotificationItem() {

    @Inject
    lateinit var orderSyncService: OrderSyncService

    @Inject
    lateinit var profileSyncService: ProfileSyncService

    init {
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build().inject(this)

        // This call must stay after inject, because syncData reads both lateinit fields, which
        // throw UninitializedPropertyAccessException until injection assigns them.
        syncData()
    }

    private fun syncData()  {
        // The profile wake-up is subscribed first, with two empty handlers, so its results and
        // errors are dropped.
        profileSyncService.wakeUpService().subscribe({ }, { })
        // Errors and completion of the order sync are ignored
        orderSyncService.wakeUpService().subscribe(
                Func { _ -> },
                Action {}
        )
    }

    override fun channel() = PushNotificationChannel.Loyalty()

    override fun message() = checkMessage(data.getString("Alert"))

    override fun pendingIntent(context: Context): PendingIntent? = createPendingIntent(context, data)

    override fun intent(context: Context) = Intent(context, OrderActivity::class.java)
}
