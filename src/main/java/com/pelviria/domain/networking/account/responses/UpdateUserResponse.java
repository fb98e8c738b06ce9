/*
 * Response carrying an AppUserProfileDto in Profile, the same type the update request sends.
 */
package com.pelviria.domain.networking.account.responses;

import com.pelviria.domain.networking.account.dtos.AppUserProfileDto;

public class UpdateUserResponse {

    public AppUserProfileDto Profile;
}
