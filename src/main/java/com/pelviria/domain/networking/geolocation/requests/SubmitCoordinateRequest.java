/*
 * Request body for submitting a device position, made only through the nested Builder because the
 * constructor is private. newBuilder() creates one request instance up front, each with* call
 * writes one field on it and returns the same builder for chaining, and build() hands back that
 * instance.
 */
package com.pelviria.domain.networking.geolocation.requests;

public class SubmitCoordinateRequest
{
    @SuppressWarnings("WeakerAccess")
    public String Token;

    @SuppressWarnings("WeakerAccess")
    public double Latitude;

    @SuppressWarnings("WeakerAccess")
    public double Longitude;

    @SuppressWarnings("WeakerAccess")
    public float Accuracy;

    private SubmitCoordinateRequest()
    {
    }

    public static class Builder
    {
        /**
         * Fields never set keep Java defaults: a null Token, 0.0 for both coordinates and 0 for
         * Accuracy.
         */
        private SubmitCoordinateRequest request;

        private Builder()
        {
            request = new SubmitCoordinateRequest();
        }

        public static Builder newBuilder()
        {
            return new Builder();
        }

        /**
         * Returns the same object each time, not a copy, so with* calls made after build() still
         * change a request already handed out.
         */
        public SubmitCoordinateRequest build()
        {
            return request;
        }

        public Builder withToken(String token)
        {

            request.Token = token;
            return this;
        }

        public Builder withLatitude(double latitude)
        {
            request.Latitude = latitude;

            return this;
        }

        public Builder withLongitude(double longitude)
        {
            request.Longitude = longitude;

            return this;
        }

        public Builder withAccuracy(float accuracy)
        {
            request.Accuracy = accuracy;

            return this;
        }
    }
}
