/*
 * Immutable request body holding only a Token, fixed at construction and exposed by no getter.
 */
package com.pelviria.domain.networking.account.requests;

public class BlockUserAccountRequest {
    private final String Token;

    public BlockUserAccountRequest(String token) {
        Token = token;
    }
}
