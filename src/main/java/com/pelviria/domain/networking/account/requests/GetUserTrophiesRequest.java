/*
 * Plain body object holding one public Token field, with a no-argument constructor.
 */
package com.pelviria.domain.networking.account.requests;

public class GetUserTrophiesRequest {

    public String Token;

    public GetUserTrophiesRequest() {
    }
}
