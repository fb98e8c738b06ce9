/*
 * Retrofit interface declaring two POST endpoints under the Ranking controller path. Each endpoint
 * takes its request object as the JSON body and returns an RxJava 1 Observable of the typed
 * result.
 */
package com.pelviria.domain.networking.ranking;

import com.pelviria.domain.networking.ranking.dtos.AppUserRankDto;
import com.pelviria.domain.networking.ranking.requests.GetFriendsLeaderboardRequest;
import com.pelviria.domain.networking.ranking.requests.GetUserRankRequest;
import com.pelviria.domain.networking.ranking.responses.GetFriendsLeaderboardResponse;

import retrofit2.http.Body;
import retrofit2.http.POST;

import rx.Observable;

public interface RankingApiService {

    String CONTROLLER = "Ranking";

    /**
     * Each endpoint name is joined to CONTROLLER with a slash, which gives relative paths such as
     * Ranking/GetUserRank.
     */
    String GET_USER_RANK = "GetUserRank";
    String FRIENDS_LEADER_BOARD = "GetFriendsLeaderboard";

    @POST(CONTROLLER + "/" + GET_USER_RANK)
    Observable<AppUserRankDto> getUserRank(@Body GetUserRankRequest request);

    /**
     * The result holds both user info and rank lists.
     */
    @POST(CONTROLLER + "/" + FRIENDS_LEADER_BOARD)
    Observable<GetFriendsLeaderboardResponse> getFriendsLeaderboard(@Body GetFriendsLeaderboardRequest request);
}
