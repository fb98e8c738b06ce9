package api;

import geo.GeoLocation;
import no.e_2;

/**
 * Page-indexed location loading plus a count per location.
 */
public interface PagedLoader {
    public abstract e_2<GeoLocation> pageAt(int page);

    e_2<Integer> countOf(GeoLocation location);

    e_2<GeoLocation> loadFirst();
}
