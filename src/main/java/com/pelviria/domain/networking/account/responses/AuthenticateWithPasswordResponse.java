/*
 * Response carrying the authenticated user's AppUserProfileDto, the same shape as the Facebook
 * response.
 */
package com.pelviria.domain.networking.account.responses;

import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;

public class AuthenticateWithPasswordResponse {
    public AppUserProfileDto Profile;
}
