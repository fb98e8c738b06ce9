package location;

import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;

import com.google.android.gms.location.LocationRequest;

import api.PagedLoader;
import fo.a_2;
import geo.GeoLocation;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import no.e_2;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

public class LocationDataSource implements PagedLoader {

    public final Context context;
    public final a_2 locationClient;
    public final LocationRequest locationRequest;

    public LocationDataSource(Context context) {
        super();
        this.context = context;
        this.locationClient = new a_2(context);
        // The two durations are passed in milliseconds: 600000 and 60000.
        locationRequest = LocationRequest.b0()
                .j0(100)
                .h0(TimeUnit.MINUTES.toMillis(10))
                .g0(TimeUnit.MINUTES.toMillis(1));
    }

    @Override
    public e_2<GeoLocation> pageAt(int timeoutInMs) {
        // Either fine or coarse permission is enough. Only when both are denied does this return
        // an IOException instead of calling the client.
        if (i0.a_2.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                i0.a_2.checkSelfPermission(context, android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return e_2.u(new IOException());
        }
        // The int argument is used as a timeout in milliseconds.
        return locationClient.a(locationRequest)
                .g0(timeoutInMs, TimeUnit.MILLISECONDS)
                .x()
                .I(locationToModel());
    }

    @Override
    public e_2<Integer> countOf(final GeoLocation center) {

        // The returned Integer is GeoLocation.distanceTo from center to the current location.
        return getCurrentLocation()
                .I(new ro.e_2<GeoLocation, Integer>() {
                    @Override
                    public Integer d(GeoLocation location) {
                        return center.distanceTo(location);
                    }
                });
    }

    /**
     * Only latitude, longitude and accuracy are copied. A new mapper is created on each call.
     */
    public final ro.e_2<Location, GeoLocation> locationToModel() {
        return new ro.e_2<Location, GeoLocation>(){
            @Override public GeoLocation d(Location location) {
                return GeoLocation.GeoLocationBuilder.create()
                        .withLatitude(location.getLatitude())
                        .withLongitude(location.getLongitude())
                        .withAccuracy(location.getAccuracy())
                        .build();
            }
        };
    }

    @Override
    public e_2<GeoLocation> loadFirst() {
        // Same permission rule as pageAt: fails only when both fine and coarse are denied.
        if (i0.a_2.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                i0.a_2.checkSelfPermission(context, android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return e_2.u(new IOException());
        }
        return locationClient.a(locationRequest).x().I(locationToModel());
    }

    public final e_2<GeoLocation> getCurrentLocation() {
        // Same permission rule as pageAt. Unlike loadFirst, no x() step is applied.
        if (i0.a_2.checkSelfPermission(context, ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED &&
                i0.a_2.checkSelfPermission(context, android.Manifest.permission
                        .ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return e_2.u(new IOException());
        }
        return locationClient.a(locationRequest).I(locationToModel());
    }
}
