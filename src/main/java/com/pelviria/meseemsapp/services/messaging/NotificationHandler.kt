/*
 * Handles an incoming Firebase message as soon as it is constructed. The init block injects the
 * NotificationFactory through Dagger and then processes the message. A data sync runs through the
 * factory only when the message's data map carries an EventCode that EventCode classes as a sync
 * event. Everything else is ignored, including a null message.
 */
package com.pelviria.meseemsapp.services.messaging

import android.content.Context

import com.google.firebase.messaging.RemoteMessage
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.modules.account.alertlist.EventCode
import com.pelviria.meseemsapp.services.di.DaggerPushNotificationComponent
import com.pelviria.meseemsapp.services.di.PushNotificationModule

import javax.inject.Inject

class NotificationHandler(context: Context, val message: RemoteMessage?) {

    @Inject
    lateinit var notificationFactory: NotificationFactory

    init {

        // Injection must run before handleMessage, because notificationFactory is lateinit and
        // reading it earlier would throw.
        DaggerPushNotificationComponent.builder()
            .appComponent(PelviRiaApplication.getAppComponent())
            .pushNotificationModule(PushNotificationModule())
            .build()
            .inject(this)

        handleMessage(context)
    }

    private fun handleMessage(context: Context) {
        message?.let { messageData ->
            messageData.data?.let { data ->
                data[EVENT_CODE]?.let { stringEventCode ->
                    val eventCode = data[EVENT_CODE]?.toInt()!!

                    if (EventCode.isSyncNotification(eventCode)) {
                        notificationFactory.createDataNotification(eventCode).run {
                            syncData()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val EVENT_CODE = "EventCode"
        const val BODY = "Alert"
    }
}
