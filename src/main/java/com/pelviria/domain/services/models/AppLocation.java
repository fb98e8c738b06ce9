/*
 * Holds a location with latitude, longitude and accuracy, created only through its Builder, and
 * computes the distance in meters between two points. Any coordinate the Builder never sets stays
 * at 0.
 */
package com.pelviria.domain.services.models;

public class AppLocation {

    private double longitude;
    private double latitude;
    private float accuracy;

    private AppLocation() {}

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public float getAccuracy() {
        return accuracy;
    }

    /**
     * The cast truncates toward zero, so 12.9 m becomes 12. appLocation must not be null.
     */
    public int distanceTo(AppLocation appLocation){
        return (int) distanceBetweenPointsInMeters(getLatitude(), getLongitude(), appLocation.getLatitude(), appLocation.getLongitude());
    }

    // Spherical law of cosines, converted from nautical miles to meters
    public static double distanceBetweenPointsInMeters(double lat1, double lon1, double lat2, double lon2) {
        double theta = lon1 - lon2;
        // Converts degrees to radians and takes the cosine of the central angle between the
        // points.
        double dist = Math.sin(lat1 * Math.PI / 180.0) * Math.sin(lat2 * Math.PI / 180.0) + Math.cos(lat1 * Math.PI / 180.0) * Math.cos(lat2 * Math.PI / 180.0) * Math.cos(theta * Math.PI / 180.0);
        dist = Math.acos(dist);
        // acos gives the angle in radians, which is converted back to degrees. Each degree is 60
        // nautical miles, times 1.1515 statute miles, times 1.609344 km. For example, 1 degree
        // gives 60, then 69.09, then about 111.19 km, or 111,190 m.
        dist = dist * 180.0 / Math.PI;
        dist = dist * 60 * 1.1515;
        dist = dist * 1.609344;
        return dist * 1000;
    }

    public static class Builder {

        private AppLocation appLocation;

        /**
         * The private constructor makes newBuilder the only way to start a Builder.
         */
        private Builder() {
            appLocation = new AppLocation();
        }

        /**
         * Returns the same instance the Builder has been filling, not a copy.
         */
        public AppLocation build() {
            return appLocation;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public Builder withLongitude(double longitude) {
            appLocation.longitude = longitude;
            return this;
        }

        public Builder withLatitude(double latitude) {
            appLocation.latitude = latitude;
            return this;
        }

        public Builder withAccuracy(float accuracy) {
            appLocation.accuracy = accuracy;
            return this;
        }
    }
}
