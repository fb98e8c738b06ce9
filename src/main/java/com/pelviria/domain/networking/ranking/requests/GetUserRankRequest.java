/*
 * Request body carrying a single token string for the user rank call.
 */
package com.pelviria.domain.networking.ranking.requests;

public class GetUserRankRequest {
    public String Token;
}
