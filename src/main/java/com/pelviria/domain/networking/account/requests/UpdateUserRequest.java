/*
 * Mutable request body sending the Token, an AppUserProfileDto Profile and the API version.
 */
package com.pelviria.domain.networking.account.requests;

import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;

public class UpdateUserRequest {
    public String Token;
    public AppUserProfileDto Profile;
    public int ApiVersion;
}
