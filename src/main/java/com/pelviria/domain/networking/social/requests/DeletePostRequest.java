/*
 * Mutable holder for a post id and a token, whose public fields callers set directly.
 */
package com.pelviria.domain.networking.social.requests;

public class DeletePostRequest {
    public long PostId;
    public String Token;
}
