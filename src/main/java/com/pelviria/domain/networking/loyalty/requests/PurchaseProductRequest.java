/*
 * Purchase request body: the Token, the product id, a quantity, and form answers held as a
 * string-to-string map.
 */
package com.pelviria.domain.networking.loyalty.requests;

import java.util.Map;

public class PurchaseProductRequest
{
    @SuppressWarnings("WeakerAccess")
    public String Token;

    @SuppressWarnings("WeakerAccess")
    public long ProductId;

    @SuppressWarnings("WeakerAccess")
    public long Quantity;

    @SuppressWarnings("WeakerAccess")
    public Map<String, String> Form;
}
