/*
 * Mutable point holding latitude, longitude and accuracy, with a fluent builder and a great-circle
 * distance in metres between two points.
 */
package geo;

public class GeoLocation {
    public double latitude;
    public double longitude;
    public float accuracy;

    /**
     * Every with-call writes into the one instance the builder holds, so build returns that same
     * object and later builder calls still change it.
     */
    public static class GeoLocationBuilder {
        public final GeoLocation location;

        public GeoLocationBuilder() {
            this.location = new GeoLocation();
        }

        public static GeoLocationBuilder create() {
            return new GeoLocationBuilder();
        }

        public GeoLocation build() {
            return this.location;
        }

        public GeoLocationBuilder withAccuracy(float accuracy) {
            this.location.accuracy = accuracy;
            return this;
        }

        public GeoLocationBuilder withLongitude(double longitude) {
            this.location.longitude = longitude;
            return this;
        }

        public GeoLocationBuilder withLatitude(double latitude) {
            this.location.latitude = latitude;
            return this;
        }
    }

    public GeoLocation() {
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public static double computeDistance(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        // Spherical law of cosines on degrees: the central angle in degrees times 60 gives
        // nautical miles, then statute miles, kilometres and metres; one degree of longitude on
        // the equator comes to about 111189.6.
        return ((((Math.acos((Math.sin((lat1 * Math.PI) / 180.0d) * Math.sin((Math.PI * lat2) / 180.0d)) + (Math.cos((lat1 * Math.PI) / 180.0d) * Math.cos((Math.PI * lat2) / 180.0d) * Math.cos((Math.PI * theta) / 180.0d))) * 180.0d) / Math.PI) * 60.0d * 1.1515d) * 1.609344d) * 1000.0d;
    }

    public int distanceTo(GeoLocation other) {
        // The cast drops fractional metres, so 111189.6 becomes 111189; accuracy plays no part.
        return (int) computeDistance(getLatitude(), getLongitude(), other.getLatitude(), other.getLongitude());
    }
}
