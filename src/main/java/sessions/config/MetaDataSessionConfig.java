/*
 * Reads session settings from the application's manifest metadata, loaded once when the object is
 * built. Each getter returns the value under its key, or null when the key is absent, so an unset
 * value can be told apart from a configured one. Refreshing does nothing beyond the interface
 * default, as the bundle is never reloaded.
 */
package sessions.config;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MetaDataSessionConfig implements SessionConfigProvider {

    public static final Companion Companion = new Companion();

    private static final String FIREBASE_SESSIONS_ENABLED = "firebase_sessions_enabled";

    private static final String FIREBASE_SESSIONS_SAMPLING_RATE = "firebase_sessions_sampling_rate";

    private static final String FIREBASE_SESSIONS_SESSIONS_RESTART_TIMEOUT = "firebase_sessions_sessions_restart_timeout";

    public final Bundle metaData;

    public MetaDataSessionConfig(Context context) {
        try {
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A package without metadata yields a null bundle; Bundle.EMPTY spares the getters a
            // null check and makes each of them return null.
            this.metaData = bundle == null ? Bundle.EMPTY : bundle;
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unwrapped, so the constructor can throw the checked NameNotFoundException
            // without declaring it.
            throw rethrow(e);
        }
    }

    @Override
    public Boolean getSessionEnabled() {
        if (metaData.containsKey(FIREBASE_SESSIONS_ENABLED)) {
            return Boolean.valueOf(metaData.getBoolean(FIREBASE_SESSIONS_ENABLED));
        }
        return null;
    }

    @Override
    public ol.a_2 getRestartTimeout() {
        if (metaData.containsKey(FIREBASE_SESSIONS_SESSIONS_RESTART_TIMEOUT)) {
            // The stored integer is taken as a number of seconds.
            return ol.a_2.d(ol.c_2.o(metaData.getInt(FIREBASE_SESSIONS_SESSIONS_RESTART_TIMEOUT), ol.d_2.SECONDS));
        }
        return null;
    }

    @Override
    public Double getSamplingRate() {
        if (metaData.containsKey(FIREBASE_SESSIONS_SAMPLING_RATE)) {
            return Double.valueOf(metaData.getDouble(FIREBASE_SESSIONS_SAMPLING_RATE));
        }
        return null;
    }

    @Override
    public Object refreshConfig(Continuation<? super Unit> continuation) {
        return SessionConfigProvider.DefaultImpls.refreshConfig(this, continuation);
    }

    /** Throws the given exception without declaring it as checked. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as an unchecked type while the original
        // checked exception is what propagates; the declared RuntimeException return is never
        // produced.
        throw (T) thrown;
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
