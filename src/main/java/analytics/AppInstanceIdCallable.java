/*
 * Wraps one FirebaseAnalytics instance in a Callable whose call passes it to the static
 * FirebaseAnalytics.k and returns the zzl() value of that result.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.Callable;

public final class AppInstanceIdCallable implements Callable {
    public final FirebaseAnalytics analytics;

    public AppInstanceIdCallable(FirebaseAnalytics firebaseAnalytics) {
        this.analytics = firebaseAnalytics;
    }

    @Override
    public final Object call() {
        return FirebaseAnalytics.k(this.analytics).zzl();
    }
}
