/*
 * This takes a string map and injects trophySyncService from a newly built notification DI
 * component. syncData asks that service to wake up. Injection happens in init, so the lateinit
 * field is assigned before any caller can reach syncData.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data

import com.pelviria.domain.services.TrophySyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import javax.inject.Inject

class SyncTrophiesDataNotification(val data: Map<String, String>) : DataNotificationItem {

    @Inject
    lateinit var trophySyncService: TrophySyncService

    init {
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build().inject(this)
    }

    override fun syncData() {
        trophySyncService.wakeUpService()
    }


}
