/*
 * On construction, this injects notificationSyncService from a freshly built notification DI
 * component. syncData then wakes that service and subscribes to the result. The field is internal,
 * so only this module can assign or read it, and it stays unassigned until init has run.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data

import com.pelviria.domain.services.NotificationSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import javax.inject.Inject

class SyncNotificationsDataNotification: DataNotificationItem {

    @Inject
    internal lateinit var notificationSyncService: NotificationSyncService

    init {
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build().inject(this)
    }
    override fun syncData() {
        // Both handlers are empty, so any value or error the wake-up reports is discarded here.
        notificationSyncService.wakeUpService().subscribe({ }, { })
    }
}
