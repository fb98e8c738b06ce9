/*
 * Provides device locations through RxJava 1 by wrapping a reactive location provider around one
 * high-accuracy request with a 10-minute interval and a 1-minute fastest interval. Each stream
 * first checks location permission and fails with an IOException when neither fine nor coarse
 * access is granted. getUpdatedLocation and its timeout variant emit only the first fix, while the
 * fine-grained flow keeps emitting and feeds the distance-from-reference stream. Every raw
 * Location becomes an AppLocation with latitude, longitude and accuracy.
 */
package com.pelviria.library.appservices.impl.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.location.LocationRequest;
import com.pelviria.domain.services.LocationService;
import com.pelviria.domain.services.models.AppLocation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import pl.charmas.android.reactivelocation.ReactiveLocationProvider;

import rx.Observable;
import rx.functions.Func1;

public class LocationServiceImpl implements LocationService {

    private final ReactiveLocationProvider rxLocationProvider;
    /**
     * Built once in the constructor and shared by every stream, so its settings apply to all of
     * them.
     */
    private LocationRequest mLocationRequest;
    private Context context;

    public LocationServiceImpl(Context context) {
        this.context = context;
        rxLocationProvider = new ReactiveLocationProvider(context);
        mLocationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(TimeUnit.MINUTES.toMillis(10))
                .setFastestInterval(TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public Observable<AppLocation> getUpdatedLocation() {
        // Either permission is enough: the error path is taken only when both fine and coarse are
        // denied, and the IOException carries no message.
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new IOException());
        }

        // first() ends the stream after one fix; if the provider completes without emitting,
        // RxJava 1 first() signals a NoSuchElementException.
        return rxLocationProvider.getUpdatedLocation(mLocationRequest)
                .first()
                .map(convertLocationToAppLocation());
    }

    @Override
    public Observable<AppLocation> getUpdatedLocationWithTimeout(int timeout) {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new IOException());
        }

        // timeout sits before first(), so it bounds the wait for the first fix: with timeout 5000,
        // no fix within 5 seconds fails the stream with a TimeoutException.
        return rxLocationProvider.getUpdatedLocation(mLocationRequest)
                .timeout(timeout, TimeUnit.MILLISECONDS)
                .first()
                .map(convertLocationToAppLocation());
    }

    private Observable<AppLocation> fineGrainedLocationFlow() {
        if (ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context,
                        Manifest.permission.ACCESS_COARSE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new IOException());
        }

        // Without first(), this emits every update the provider delivers until unsubscribed.
        return rxLocationProvider.getUpdatedLocation(mLocationRequest).map(convertLocationToAppLocation());
    }

    @Override
    public Observable<Integer> fineGrainedDistanceInMetersFromCurrentLocationFlow(
            final AppLocation referenceLocation) {
        // A permission error from the location flow reaches the caller in place of any distance.
        Observable<AppLocation> locationFlow = fineGrainedLocationFlow();

        return locationFlow.map(new Func1<AppLocation, Integer>() {
            @Override
            public Integer call(AppLocation currentLocation) {
                // One value per location update, measured from the fixed reference point to the
                // new fix; units and rounding come from AppLocation.distanceTo.
                return referenceLocation.distanceTo(currentLocation);
            }
        });
    }

    /**
     * A new mapper is returned on each call; altitude, time and speed of the raw Location are
     * dropped.
     */
    private Func1<Location, AppLocation> convertLocationToAppLocation() {
        return new Func1<Location, AppLocation>() {
            @Override
            public AppLocation call(Location currentLocation) {
                return AppLocation.Builder.newBuilder().withLatitude(currentLocation.getLatitude())
                        .withLongitude(currentLocation.getLongitude())
                        .withAccuracy(currentLocation.getAccuracy())
                        .build();
            }
        };
    }


}
