/*
 * Immutable parameters for one profile search: the caller's token, the search terms, a page length
 * and a starting offset.
 */
package com.pelviria.domain.usecases.search;

public class ProfileSearchInput {
    private final int length;
    private final int offset;
    private final String searchTerms;
    private final String userToken;

    /**
     * Arguments arrive as token, terms, length, offset and are passed in that order to
     * ProfileSearchRequest by the use case.
     */
    public ProfileSearchInput(String userToken, String searchTerms, int length, int offset) {
        this.length = length;
        this.offset = offset;
        this.searchTerms = searchTerms;
        this.userToken = userToken;
    }

    public int getLength() {
        return length;
    }

    public int getOffset() {
        return offset;
    }

    public String getSearchTerms() {
        return searchTerms;
    }

    public String getUserToken() {
        return userToken;
    }
}
