/*
 * Token with an offset id and a length for paging topics; both ints default to zero.
 */
package com.pelviria.domain.networking.social.requests;

public class RetrieveTopicsRequest {
    public String Token;
    public int OffsetId;
    public int Length;
}
