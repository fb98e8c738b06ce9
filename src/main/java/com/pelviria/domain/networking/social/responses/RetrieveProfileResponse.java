package com.pelviria.domain.networking.social.responses;

import com.pelviria.domain.networking.account.dtos.AppTrophyDto;

import java.util.List;

public class RetrieveProfileResponse {
    public List<AppTrophyDto> Trophies;

    public RetrieveProfileResponse()
    { }
}
