package pl.charmas.android.reactivelocation2;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Observable;

/**
 * Stand-in for Android-ReactiveLocation's ReactiveLocationProvider for RxJava 2 (the served one
 * asks Google Play services' fused provider, which this host lacks). It hands on to the RxJava 1
 * stand-in beside it, which asks Android's LocationManager.
 */
public class ReactiveLocationProvider {

    private final pl.charmas.android.reactivelocation.ReactiveLocationProvider provider;

    public ReactiveLocationProvider(Context context) {
        provider = new pl.charmas.android.reactivelocation.ReactiveLocationProvider(context);
    }

    /**
     * Emits locations for as long as it is subscribed: first the freshest last known location, if
     * any, then each update. Fails with SecurityException without a location permission.
     * Disposing stops the updates.
     */
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.create(emitter -> {
            rx.Subscription updates = provider.getUpdatedLocation(request).subscribe(emitter::onNext, emitter::tryOnError);
            emitter.setCancellable(updates::unsubscribe);
        });
    }
}
