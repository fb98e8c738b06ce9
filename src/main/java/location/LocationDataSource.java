/*
 * Turns ReactiveLocationProvider location updates into GeoLocation observables for the PagedLoader
 * methods. All requests share one LocationRequest; getLocation, loadFirst and getCurrentLocation
 * each check permissions first, then map updates through locationToModel, differing in whether
 * they stop after one fix and whether a timeout applies. distanceTo builds on getCurrentLocation
 * and emits a distance per update.
 */
package location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import api.PagedLoader;
import pl.charmas.android.reactivelocation.ReactiveLocationProvider;
import geo.GeoLocation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import androidx.core.content.ContextCompat;
import rx.functions.Func1;

public class LocationDataSource implements PagedLoader {

    public final Context context;
    public final ReactiveLocationProvider locationClient;
    public final LocationRequest locationRequest;

    public LocationDataSource(Context context) {
        super();
        this.context = context;
        this.locationClient = new ReactiveLocationProvider(context);
        // High accuracy with updates every ten minutes; the fastest interval lets updates arrive
        // as often as once a minute.
        locationRequest = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(TimeUnit.MINUTES.toMillis(10))
                .setFastestInterval(TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public Observable<GeoLocation> getLocation(int timeoutInMs) {
        // Fails only when both fine and coarse are denied; either one alone passes. The check runs
        // when the method is called, not on subscription, and the failure is delivered as an
        // IOException error rather than thrown.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new IOException());
        }
        // timeout sits before first, so no fix within timeoutInMs of subscribing ends with a
        // TimeoutException; first then takes one fix and unsubscribes from further updates.
        return locationClient.getUpdatedLocation(locationRequest)
                .timeout(timeoutInMs, TimeUnit.MILLISECONDS)
                .first()
                .map(locationToModel());
    }

    @Override
    public Observable<Integer> distanceTo(final GeoLocation center) {

        // Because getCurrentLocation has no first, this emits a new distance for every location
        // update until unsubscribed.
        return getCurrentLocation()
                .map(new Func1<GeoLocation, Integer>() {
                    @Override
                    public Integer call(GeoLocation location) {
                        return center.distanceTo(location);
                    }
                });
    }

    /**
     * Copies latitude, longitude and accuracy only; a new function object is made on each call.
     */
    public final Func1<Location, GeoLocation> locationToModel() {
        return new Func1<Location, GeoLocation>(){
            @Override public GeoLocation call(Location location) {
                return GeoLocation.GeoLocationBuilder.create()
                        .withLatitude(location.getLatitude())
                        .withLongitude(location.getLongitude())
                        .withAccuracy(location.getAccuracy())
                        .build();
            }
        };
    }

    @Override
    public Observable<GeoLocation> loadFirst() {
        // Same permission rule as getLocation: fails only when both fine and coarse are denied.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new IOException());
        }
        // Without a timeout this waits for a fix for as long as it stays subscribed.
        return locationClient.getUpdatedLocation(locationRequest).first().map(locationToModel());
    }

    public final Observable<GeoLocation> getCurrentLocation() {
        // Same permission rule as getLocation. Unlike loadFirst, no first() step is applied.
        if (ContextCompat.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                ContextCompat.checkSelfPermission(context, android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Observable.error(new IOException());
        }
        return locationClient.getUpdatedLocation(locationRequest).map(locationToModel());
    }
}
