/*
 * Wrapper whose single public field carries a list of product DTOs.
 */
package com.pelviria.domain.networking.loyalty.responses;

import com.pelviria.domain.networking.loyalty.dtos.AppProductDto;

import java.util.List;

public class GetAllProductsResponse {
    public List<AppProductDto> Products;
}
