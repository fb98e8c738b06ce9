/*
 * Paged transaction query body: the Token, a Length, and an offset date sent as a string.
 */
package com.pelviria.domain.networking.loyalty.requests;

public class GetTransactionsRequest
{
    @SuppressWarnings("WeakerAccess")
    public String Token;

    @SuppressWarnings("WeakerAccess")
    public int Length;

    @SuppressWarnings("WeakerAccess")
    public String OffsetDate;
}
