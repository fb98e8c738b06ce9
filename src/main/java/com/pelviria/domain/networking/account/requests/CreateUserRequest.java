/*
 * Mutable request body for registration with email, password, full name, API version and device
 * identity.
 */
package com.pelviria.domain.networking.account.requests;

public class CreateUserRequest {
    public String Email;
    public String Password;
    public String FullName;
    public int ApiVersion;
    public String DeviceId;
    public String DeviceOS;
}
