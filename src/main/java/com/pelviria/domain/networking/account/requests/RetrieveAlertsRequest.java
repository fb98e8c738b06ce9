/*
 * Body with a Token, an int Length and a long OffsetId; both numbers default to zero.
 */
package com.pelviria.domain.networking.account.requests;

public class RetrieveAlertsRequest {

    public String Token;
    public int Length;

    public long OffsetId;

    public RetrieveAlertsRequest()
    { }

}
