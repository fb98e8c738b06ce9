/*
 * On construction, this builds a new notification DI component and injects alertSyncService into
 * this instance. syncData then asks that service to wake up. Construction must finish before
 * syncData is called, because reading the lateinit field before injection throws
 * UninitializedPropertyAccessException.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data

import com.pelviria.domain.services.AlertsSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import javax.inject.Inject

class SyncAlertsDataNotification(val data: Map<String, String>) : DataNotificationItem {

    @Inject
    lateinit var alertSyncService: AlertsSyncService

    init {
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build().inject(this)
    }

    override fun syncData() {
        alertSyncService.wakeUpService()
    }
}
