/*
 * Type-ahead query whose token, terms and result length are public but final, so they can be read
 * but not changed after construction.
 */
package com.pelviria.domain.networking.social.requests;

public class TypeAheadSearchRequest {
    public final String Token;
    public final String SearchTerms;
    public final int Length;

    public TypeAheadSearchRequest(String token, String searchTerms, int length) {
        Token = token;
        SearchTerms = searchTerms;
        Length = length;
    }
}
