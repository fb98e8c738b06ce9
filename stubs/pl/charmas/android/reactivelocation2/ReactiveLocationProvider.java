package pl.charmas.android.reactivelocation2;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stand-in for Android-ReactiveLocation's ReactiveLocationProvider for RxJava 2 (the served one
 * asks Google Play services' fused provider, which this host lacks). Like the RxJava 1 stand-in
 * beside it, it asks Android's LocationManager: the providers that fit the request's priority (GPS
 * and network for high accuracy, network for balanced, passive otherwise) at the request's
 * interval and smallest displacement.
 */
public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Emits locations for as long as it is subscribed: first the freshest last known location of
     * those providers, if any, then each update. Fails with SecurityException without a location
     * permission. Disposing stops the updates.
     */
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.create(new ObservableOnSubscribe<Location>() {
            @Override
            public void subscribe(final ObservableEmitter<Location> emitter) {
                final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        emitter.onNext(location);
                    }

                    @Override
                    public void onStatusChanged(String provider, int status, Bundle extras) {
                    }

                    @Override
                    public void onProviderEnabled(String provider) {
                    }

                    @Override
                    public void onProviderDisabled(String provider) {
                    }
                };
                emitter.setCancellable(() -> manager.removeUpdates(listener));
                try {
                    List<String> providers = providersFor(request.getPriority());
                    providers.retainAll(manager.getAllProviders());
                    Location lastKnown = null;
                    for (String provider : providers) {
                        Location location = manager.getLastKnownLocation(provider);
                        if (location != null && (lastKnown == null || location.getTime() > lastKnown.getTime())) {
                            lastKnown = location;
                        }
                    }
                    for (String provider : providers) {
                        manager.requestLocationUpdates(provider, request.getInterval(),
                                request.getSmallestDisplacement(), listener, Looper.getMainLooper());
                    }
                    if (lastKnown != null) {
                        emitter.onNext(lastKnown);
                    }
                } catch (SecurityException e) {
                    emitter.tryOnError(e);
                }
            }
        });
    }

    private static List<String> providersFor(int priority) {
        List<String> providers = new ArrayList<>();
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            providers.add(LocationManager.GPS_PROVIDER);
            providers.add(LocationManager.NETWORK_PROVIDER);
        } else if (priority == LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY) {
            providers.add(LocationManager.NETWORK_PROVIDER);
        } else {
            providers.add(LocationManager.PASSIVE_PROVIDER);
        }
        return providers;
    }
}
