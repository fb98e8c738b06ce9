/*
 * Response carrying the signed-in user's AppUserProfileDto in Profile.
 */
package com.pelviria.domain.networking.account.responses;

import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;

public class AuthenticateWithFacebookResponse {
    public AppUserProfileDto Profile;
}
