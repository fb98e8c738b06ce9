package api;

import geo.GeoLocation;
import rx.Observable;

/**
 * Page-indexed location loading plus a count per location.
 */
public interface PagedLoader {
    public abstract Observable<GeoLocation> pageAt(int page);

    Observable<Integer> countOf(GeoLocation location);

    Observable<GeoLocation> loadFirst();
}
