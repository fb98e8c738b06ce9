/*
 * Mutable request body with only a Token, assigned after default construction.
 */
package com.pelviria.domain.networking.account.requests;

public class RetrieveUserRequest {
    public String Token;
}
