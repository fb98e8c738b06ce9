/*
 * Immutable bundle of the parameters for one post search: the caller's token, the search terms, a
 * page length and a starting offset.
 */
package com.pelviria.domain.usecases.search;

public class PostSearchInput {

    private final int offset;
    private final int length;
    private final String searchTerms;
    private final String userToken;

    /**
     * Arguments arrive as token, terms, length, offset, which is the reverse of the field order.
     * Match this order when adding parameters or calling.
     */
    public PostSearchInput(String userToken, String searchTerms, int length, int offset) {
        this.offset = offset;
        this.length = length;
        this.searchTerms = searchTerms;
        this.userToken = userToken;
    }

    public int getOffset() {
        return offset;
    }

    public int getLength() {
        return length;
    }

    public String getSearchTerms() {
        return searchTerms;
    }

    public String getUserToken() {
        return userToken;
    }
}
