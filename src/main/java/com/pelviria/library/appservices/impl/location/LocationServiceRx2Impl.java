/*
 * Streams device locations through RxJava 2: one high-accuracy request with a 10-minute interval
 * and a 1-minute fastest interval is built at construction and handed to the reactive location
 * provider, and each fix is mapped to an AppLocation. When neither fine nor coarse permission is
 * granted the stream fails at once with an IOException. getUpdatedLocation keeps emitting every
 * update until disposed, so callers wanting a single fix must limit it themselves.
 */
package com.pelviria.library.appservices.impl.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationRequest;
import com.pelviria.domain.services.LocationServiceRx2;
import com.pelviria.domain.services.models.AppLocation;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation2.ReactiveLocationProvider;

public class LocationServiceRx2Impl implements LocationServiceRx2 {

    private final Context context;
    private final ReactiveLocationProvider rxLocationProvider;
    /**
     * Final and built once, so every subscription shares the same request settings.
     */
    private final LocationRequest mLocationRequest;

    public LocationServiceRx2Impl(Context context) {
        this.context = context;
        rxLocationProvider = new ReactiveLocationProvider(context);
        mLocationRequest = createLocationRequest();
    }

    private LocationRequest createLocationRequest() {
        // 10 minutes becomes 600000 ms for the interval and 1 minute becomes 60000 ms for the
        // fastest interval.
        return LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(TimeUnit.MINUTES.toMillis(10))
                .setFastestInterval(TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public Observable<AppLocation> getUpdatedLocation() {
        // The check runs when the method is called, not on subscription, so a permission granted
        // later does not change an error Observable already returned.
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new IOException());
        }

        return rxLocationProvider.getUpdatedLocation(mLocationRequest)
                .map(convertLocationToAppLocation());
    }

    /**
     * Keeps only latitude, longitude and accuracy from the raw Location.
     */
    private Function<Location, AppLocation> convertLocationToAppLocation() {
        return new Function<Location, AppLocation>() {
            @Override
            public AppLocation apply(Location currentLocation) {
                return AppLocation.Builder.newBuilder().withLatitude(currentLocation.getLatitude())
                        .withLongitude(currentLocation.getLongitude())
                        .withAccuracy(currentLocation.getAccuracy())
                        .build();
            }
        };
    }

}
