/*
 * Paged order query body: the Token, a page Length, and an order id to offset from.
 */
package com.pelviria.domain.networking.loyalty.requests;

public class GetOrdersRequest
{
    @SuppressWarnings("WeakerAccess")
    public String Token;

    @SuppressWarnings("WeakerAccess")
    public int Length;

    @SuppressWarnings("WeakerAccess")
    public long OffsetOrderId;
}
