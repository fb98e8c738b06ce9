/*
 * Response holding the FirebaseToken string returned for an AuthenticateFirebaseRequest.
 */
package com.pelviria.domain.networking.account.responses;

public class AuthenticateFirebaseResponse {

    public String FirebaseToken;
}
