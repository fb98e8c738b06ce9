/*
 * Token, post id and last-update value, all kept as strings without parsing.
 */
package com.pelviria.domain.networking.social.requests;

public class SyncPostRequest {
    public String Token;
    public String PostId;
    public String LastUpdate;
}
