/*
 * Request body for GetAvailableProducts carrying only the caller's Token.
 */
package com.pelviria.domain.networking.loyalty.requests;

public class GetAvailableProductsRequest
{
    @SuppressWarnings("WeakerAccess")
    public String Token;
}
