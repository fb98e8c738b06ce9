/*
 * Response wrapper holding the updated point total and the submitted order DTO.
 */
package com.pelviria.domain.networking.loyalty.responses;

import com.pelviria.domain.networking.loyalty.dtos.AppOrderDto;

public class PurchaseProductResponse {
    public long UpdatedUserPoints;
    public AppOrderDto SubmittedOrder;
}
