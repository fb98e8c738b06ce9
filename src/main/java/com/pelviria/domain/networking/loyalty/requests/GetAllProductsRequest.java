/*
 * Request body for GetAllProducts carrying only the caller's Token.
 */
package com.pelviria.domain.networking.loyalty.requests;

public class GetAllProductsRequest
{
    @SuppressWarnings("WeakerAccess")
    public String Token;
}
