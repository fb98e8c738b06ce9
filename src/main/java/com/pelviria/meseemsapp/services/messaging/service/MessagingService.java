package com.pelviria.meseemsapp.services.messaging.service;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import messaging.MessageProcessor;

/**
 * MessagingService
 * <p>
 * Realtime messaging service
 */
public final class MessagingService extends FirebaseMessagingService {
    public static final Companion Companion = new Companion();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Context applicationContext = this.getApplicationContext();
        // Each message gets a fresh processor built with the application context, which outlives
        // this service; the instance is not kept here.
        new MessageProcessor(applicationContext, message);
    }

    /**
     * Real-time messaging companion object
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
