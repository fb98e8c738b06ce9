/*
 * Immutable set of parameters for a followers lookup: user id, paging offset and length, a search
 * term and a token. appUserId is a boxed Long and may be null; the other values are stored exactly
 * as given.
 */
package com.pelviria.domain.usecases.social;

public class RetrieveFollowersInput {

    private final Long appUserId;
    private final int offset;
    private final int length;
    private final String term;
    private final String token;

    public RetrieveFollowersInput(Long appUserId, int offset, int length, String term, String token) {
        this.appUserId = appUserId;
        this.offset = offset;
        this.length = length;
        this.term = term;
        this.token = token;
    }

    public Long getAppUserId() {
        return appUserId;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public String getTerm() {
        return term;
    }

    public String getToken() {
        return token;
    }
}
