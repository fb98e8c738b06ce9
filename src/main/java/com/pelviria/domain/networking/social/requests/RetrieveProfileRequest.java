/*
 * Body with a Token and a long AppUserId, which is zero unless set.
 */
package com.pelviria.domain.networking.social.requests;

public class RetrieveProfileRequest {

    public String Token;

    public long AppUserId;

    public RetrieveProfileRequest() { }
}
