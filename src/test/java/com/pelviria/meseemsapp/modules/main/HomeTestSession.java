package com.pelviria.meseemsapp.modules.main;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsaccountsdk.SyncSessionRepositoryInPreferences;

import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * Shared setup of the home area's tests: a user signed in through the account SDK against the
 * stand-in server, as the login screen leaves the session, and waiting for the app's background
 * work to reach the main thread.
 */
public final class HomeTestSession {

    private HomeTestSession() {
    }

    /**
     * Signs in a seeded user of the stand-in server. The device is taken to have its messaging
     * token stored as its device id already (a fresh install has none, and the sign-in request
     * cannot be built without one). The app's own start-up requests go out before anyone is
     * signed in; the server answers them "invalid token", and the token invalidation that follows
     * can land after this sign-in, so the sign-in is repeated until the token stays.
     */
    public static void logIn() {
        new SyncSessionRepositoryInPreferences(RuntimeEnvironment.getApplication()).setDeviceId("device-token-of-the-test");
        for (int attempt = 0; attempt < 3 && !hasToken(); attempt++) {
            AtomicBoolean done = new AtomicBoolean();
            PelviRiaAccountSDK.authenticateUser("ana@pelviria.example", "senha123").subscribe(
                    error -> {
                        throw new AssertionError(error);
                    },
                    () -> done.set(true));
            awaitMain(done::get);
            settle();
        }
        assertTrue("the sign-in did not keep its token", hasToken());
    }

    private static boolean hasToken() {
        String token = PelviRiaAccountSDK.getUserToken();
        return token != null && !token.isEmpty();
    }

    /** Gives the app's background work a second to reach the main thread. */
    private static void settle() {
        long end = System.currentTimeMillis() + 1_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    /** Runs the main thread's tasks until the condition holds (at most ten seconds). */
    public static void awaitMain(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the app did not get there in time", condition.getAsBoolean());
    }
}
