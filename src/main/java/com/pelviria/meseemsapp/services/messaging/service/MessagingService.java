package com.pelviria.meseemsapp.services.messaging.service;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.pelviria.reactive.impl.Rx2SingleImpl;
import com.pelviria.reactive.publishers.Single;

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
     * Reads this device's messaging token, the address the server sends the user's push messages
     * to.
     */
    public static Single<String> getToken() {
        return new Rx2SingleImpl<>(io.reactivex.Single.create(emitter ->
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(result -> emitter.onSuccess(result.getToken()))
                        .addOnFailureListener(emitter::tryOnError)));
    }

    /**
     * Real-time messaging companion object
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
