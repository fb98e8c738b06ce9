/*
 * On construction, this builds a new notification DI component to fill evaluateSyncService.
 * syncData passes true to enableEvaluate and subscribes to the result. Injection in init has to
 * complete first, or reading the lateinit field throws UninitializedPropertyAccessException.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data

import com.pelviria.domain.services.EvaluateSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import javax.inject.Inject

class SyncEvaluateDataNotification : DataNotificationItem {

    @Inject
    lateinit var evaluateSyncService: EvaluateSyncService

    init {
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build().inject(this)
    }
    override fun syncData() {
        // subscribe() is given no handlers, so nothing here observes what enableEvaluate reports,
        // including any error.
        evaluateSyncService.enableEvaluate(true).subscribe()
    }
}
