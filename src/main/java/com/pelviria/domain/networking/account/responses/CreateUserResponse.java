/*
 * Response carrying the created user's AppUserProfileDto in Profile.
 */
package com.pelviria.domain.networking.account.responses;

import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;

public class CreateUserResponse {
    public AppUserProfileDto Profile;
}
