/*
 * Parameters for a type-ahead search: the caller's token, the search terms and a result count.
 * There is no offset.
 */
package com.pelviria.domain.usecases.search;

public class TypeAheadSearchInput {

    private final int length;
    private final String searchTerms;
    private final String userToken;

    /**
     * Argument order is token, terms, length, while fields are assigned length first. Keep that in
     * mind when adding parameters.
     */
    public TypeAheadSearchInput(String userToken, String searchTerms, int length) {
        this.length = length;
        this.searchTerms = searchTerms;
        this.userToken = userToken;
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
