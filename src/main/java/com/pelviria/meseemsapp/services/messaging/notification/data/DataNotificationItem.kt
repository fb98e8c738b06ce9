/*
 * Single-method contract: implementers put their sync work in syncData, which takes no arguments.
 */
package com.pelviria.meseemsapp.services.messaging.notification.data

interface DataNotificationItem {

    fun syncData()

}
