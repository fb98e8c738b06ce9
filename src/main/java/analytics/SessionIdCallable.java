/*
 * Wraps one FirebaseAnalytics instance in a Callable whose call passes it to FirebaseAnalytics.k
 * and returns zzh() from the result.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class SessionIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public SessionIdCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() {
        return FirebaseAnalytics.k(this.analytics).zzh();
    }
}
