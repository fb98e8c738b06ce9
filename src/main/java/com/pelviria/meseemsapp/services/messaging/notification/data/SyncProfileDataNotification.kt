/*
 * Each instance builds its own notification DI component in init to assign profileSyncService.
 * syncData wakes the profile sync and subscribes. The lateinit field is only set by that
 * injection, so syncData must not run before construction finishes.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data

import com.pelviria.domain.services.ProfileSyncService
import com.pelviria.meseemsapp.PelviRiaApplication
import com.pelviria.meseemsapp.services.di.DaggerNotificationComponent
import com.pelviria.meseemsapp.services.di.NotificationModule
import javax.inject.Inject

class SyncProfileDataNotification : DataNotificationItem {

    @Inject
    lateinit var profileSyncService: ProfileSyncService

    init {
        DaggerNotificationComponent.builder()
                .appComponent(PelviRiaApplication.getAppComponent())
                .notificationModule(NotificationModule())
                .build().inject(this)
    }

    override fun syncData() {
        // The two empty handlers drop whatever the subscription reports, errors included.
        profileSyncService.wakeUpService().subscribe({ }, { })
    }


}
