/*
 * On construction, this injects the scheduled-surveys service from a new notification DI
 * component. syncData calls wakeUpService on it. Calling syncData before init completes would read
 * the unassigned lateinit field and throw UninitializedPropertyAccessException.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data

import com.pelviria.domain.services.RetrieveScheduledSurveysService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import javax.inject.Inject

class SyncSurveyDataNotification : DataNotificationItem {

    @Inject
    lateinit var syncSurvey: RetrieveScheduledSurveysService

    init {
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build().inject(this)
    }

    override fun syncData() {
        syncSurvey.wakeUpService()
    }
}
