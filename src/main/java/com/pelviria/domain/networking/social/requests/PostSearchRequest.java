/*
 * Immutable post search query holding a token, search terms, and a page given as length and
 * offset, all fixed at construction.
 */
package com.pelviria.domain.networking.social.requests;

public class PostSearchRequest {
    private final String Token;
    private final String SearchTerms;
    private final int Length;
    private final int Offset;

    /**
     * Length comes before offset; both are ints, so passing them in swapped order still compiles.
     */
    public PostSearchRequest(String token, String searchTerms, int length, int offset) {
        Token = token;
        SearchTerms = searchTerms;
        Length = length;
        Offset = offset;
    }
}
