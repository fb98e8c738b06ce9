/*
 * Response bundling a SocialProfileDto Author, a LevelName and a list of AppTrophyDto entries,
 * reusing the account package's trophy type.
 */
package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.account.dtos.AppTrophyDto;
import com.pelviria.domain.networking.social.dtos.SocialProfileDto;

import java.util.List;

public class RetrieveProfileResponse {
    public SocialProfileDto Author;
    public String LevelName;
    public List<AppTrophyDto> Trophies;

    public RetrieveProfileResponse()
    { }
}
