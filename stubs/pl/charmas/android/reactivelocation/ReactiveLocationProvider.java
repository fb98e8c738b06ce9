package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action0;
import rx.subscriptions.Subscriptions;

/**
 * Stand-in for Android-ReactiveLocation's ReactiveLocationProvider for RxJava 1 (not served, like
 * the RxJava 2 one here). Where the library asks Play services' fused provider, this one asks
 * Android's LocationManager: the providers that fit the request's priority (GPS and network for
 * high accuracy, network for balanced, passive otherwise) at the request's interval and smallest
 * displacement.
 */
public class ReactiveLocationProvider {

    private final Context context;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Emits locations for as long as it is subscribed: first the freshest last known location of
     * those providers, if any, then each update. Fails with SecurityException without a location
     * permission. Unsubscribing stops the updates.
     */
    public Observable<Location> getUpdatedLocation(final LocationRequest request) {
        return Observable.create(new Observable.OnSubscribe<Location>() {
            @Override
            public void call(final Subscriber<? super Location> subscriber) {
                final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                final LocationListener listener = new LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        if (!subscriber.isUnsubscribed()) {
                            subscriber.onNext(location);
                        }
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
                subscriber.add(Subscriptions.create(new Action0() {
                    @Override
                    public void call() {
                        manager.removeUpdates(listener);
                    }
                }));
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
                    if (lastKnown != null && !subscriber.isUnsubscribed()) {
                        subscriber.onNext(lastKnown);
                    }
                } catch (SecurityException e) {
                    subscriber.onError(e);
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
