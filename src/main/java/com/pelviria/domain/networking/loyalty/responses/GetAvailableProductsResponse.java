/*
 * Response wrapper carrying a list of product DTOs in its single public Products field.
 */
package com.pelviria.domain.networking.loyalty.responses;

import com.pelviria.domain.networking.loyalty.dtos.AppProductDto;

import java.util.List;

public class GetAvailableProductsResponse {
    public List<AppProductDto> Products;
}
