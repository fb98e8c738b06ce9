/*
 * Response holding a list of user info DTOs and a separate list of user rank DTOs.
 */
package com.pelviria.domain.networking.ranking.responses;

import com.pelviria.domain.networking.ranking.dtos.AppUserInfoDto;
import com.pelviria.domain.networking.ranking.dtos.AppUserRankDto;

import java.util.List;

public class GetFriendsLeaderboardResponse {
    public List<AppUserInfoDto> AppUserInfos;
    public List<AppUserRankDto> AppUserRanks;
}
