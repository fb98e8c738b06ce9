package api;

import geo.GeoLocation;
import rx.Observable;

/**
 * The device's location: a fix within a timeout, the distance in metres to a place, and the first
 * fix.
 */
public interface PagedLoader {
    public abstract Observable<GeoLocation> getLocation(int timeoutInMs);

    Observable<Integer> distanceTo(GeoLocation location);

    Observable<GeoLocation> loadFirst();
}
