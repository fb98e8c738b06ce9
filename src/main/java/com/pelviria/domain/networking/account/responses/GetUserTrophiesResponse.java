/*
 * Response object with a list of AppTrophyDto entries and a LevelName string, both null unless
 * filled.
 */
package com.pelviria.domain.networking.account.responses;

import com.pelviria.domain.networking.account.dtos.AppTrophyDto;

import java.util.List;

public class GetUserTrophiesResponse {
    public List<AppTrophyDto> Trophies;
    public String LevelName;

    public GetUserTrophiesResponse()
    { }
}
