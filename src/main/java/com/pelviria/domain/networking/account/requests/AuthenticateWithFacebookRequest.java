/*
 * Mutable request body for Facebook sign-in: token, API version and device identity.
 */
package com.pelviria.domain.networking.account.requests;

public class AuthenticateWithFacebookRequest {
    public int ApiVersion;
    public String FacebookToken;
    public String DeviceId;
    public String DeviceOS;
}
