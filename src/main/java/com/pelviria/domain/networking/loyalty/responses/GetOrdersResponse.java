/*
 * Response wrapper pairing a list of order DTOs with a list of product DTOs and a long
 * OldestOrderId.
 */
package com.pelviria.domain.networking.loyalty.responses;

import com.pelviria.domain.networking.loyalty.dtos.AppOrderDto;
import com.pelviria.domain.networking.loyalty.dtos.AppProductDto;

import java.util.List;

public class GetOrdersResponse {
    public List<AppOrderDto> Orders;
    public List<AppProductDto> Products;
    public long OldestOrderId;
}
