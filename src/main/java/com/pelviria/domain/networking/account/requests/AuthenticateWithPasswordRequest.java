/*
 * Mutable request body for email and password sign-in, plus API version and device identity.
 */
package com.pelviria.domain.networking.account.requests;

public class AuthenticateWithPasswordRequest {
    public int ApiVersion;
    public String Email;
    public String Password;
    public String DeviceId;
    public String DeviceOS;
}
