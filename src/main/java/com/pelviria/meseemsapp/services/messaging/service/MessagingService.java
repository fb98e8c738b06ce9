/*
 * Receives Firebase push messages and passes each one, with the application context, to a new
 * MessageProcessor. getToken wraps Firebase's callback-based instance id task in an RxJava 2
 * Single and converts it to the app's own Single type. A subscriber to that Single gets either a
 * non-empty token or an error.
 */
package com.pelviria.meseemsapp.services.messaging.service;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.meseemsapp.services.messaging.exceptions.NullFirebaseTokenException;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import messaging.MessageProcessor;

/**
 * MessagingService
 * <p>
 * Realtime messaging service
 */
public final class MessagingService extends FirebaseMessagingService {
    /**
     * The Companion instance holds no state or methods.
     */
    public static final Companion Companion = new Companion();

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Context applicationContext = this.getApplicationContext();
        // No reference to the processor is kept here.
        new MessageProcessor(applicationContext, message);
    }

    /**
     * Asks Firebase for this device's messaging token, the id the server sends push messages to.
     * A token that comes back empty ends in NullFirebaseTokenException.
     */
    public static Single<String> getToken() {
        // Single.create runs its body on each subscription, so every subscriber starts a new
        // Firebase request, and nothing is requested when getToken is only called.
        return ReactiveStreamConverter.fromRx2Single(io.reactivex.Single.<String>create(emitter ->
                FirebaseInstanceId.getInstance().getInstanceId()
                        .addOnSuccessListener(result -> {
                            // A null token and an empty token both end in the same error, so
                            // success always carries a non-empty string.
                            if (StringUtils.isNullOrEmpty(result.getToken())) {
                                emitter.onError(new NullFirebaseTokenException());
                            } else {
                                emitter.onSuccess(result.getToken());
                            }
                        })
                        .addOnFailureListener(emitter::onError)));
    }

    /**
     * Real-time messaging companion object
     */
    public static final class Companion {
        public Companion() {
        }
    }
}
