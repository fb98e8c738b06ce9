/*
 * Request body carrying two token strings for the friends leaderboard call.
 */
package com.pelviria.domain.networking.ranking.requests;

public class GetFriendsLeaderboardRequest {
    public String FacebookToken;
    public String Token;
}
