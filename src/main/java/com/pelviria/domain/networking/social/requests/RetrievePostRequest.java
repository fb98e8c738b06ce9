/*
 * Mutable holder for a token and the id of the single post to fetch.
 */
package com.pelviria.domain.networking.social.requests;

public class RetrievePostRequest {
    public String Token;
    public long PostId;
}
