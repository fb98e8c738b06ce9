/*
 * Request for one page of an app user's followers, optionally narrowed by a term. Because the
 * constructor is private, it can be created only through the nested Builder. Only offset and
 * length can be read back after building.
 */
package com.pelviria.domain.networking.social.requests;

public class RetrieveFollowersRequest {
    private String Token;
    private long AppUserId;
    private int Offset;
    private int Length;
    private String Term;

    public int getOffset() {
        return Offset;
    }

    public int getLength() {
        return Length;
    }

    private RetrieveFollowersRequest() {}

    /**
     * Creates a single request instance up front. Each with-method writes into that instance and
     * returns the builder for chaining.
     */
    public static class Builder {
        private RetrieveFollowersRequest request;

        private Builder() {
            request = new RetrieveFollowersRequest();
        }

        public static Builder builder() {
            return new Builder();
        }

        public Builder withToken(String token) {
            request.Token = token;
            return this;
        }

        public Builder withAppUserId(long appUserId) {
            request.AppUserId = appUserId;
            return this;
        }

        public Builder withOffset(int offset) {
            request.Offset = offset;
            return this;
        }

        public Builder withLength(int length) {
            request.Length = length;
            return this;
        }

        public Builder withTerm(String term) {
            request.Term = term;
            return this;
        }

        /**
         * Returns the same instance on every call, so with-calls made after build also change
         * requests already handed out. Fields that are never set keep Java defaults: null strings
         * and zero for the id, offset and length.
         */
        public RetrieveFollowersRequest build() {
            return request;
        }
    }
}
