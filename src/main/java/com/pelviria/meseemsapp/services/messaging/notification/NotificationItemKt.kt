/*
 * Holds the fallback body text that NotificationItem.checkMessage returns for a null message.
 */
@file:JvmName("NotificationItemKt")

package com.pelviria.meseemsapp.services.messaging.notification

internal const val defaultBodyMessage = "Toque para ver"
