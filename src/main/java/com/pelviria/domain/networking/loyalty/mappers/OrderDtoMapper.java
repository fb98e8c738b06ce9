/*
 * Builds an Order entity from an order DTO, copying each scalar field in constructor order and
 * leaving the notification list behind.
 */
package com.pelviria.domain.networking.loyalty.mappers;

import com.pelviria.domain.entities.loyalty.Order;
import com.pelviria.domain.networking.loyalty.dtos.AppOrderDto;

public class OrderDtoMapper
{
    /**
     * Argument order matters: ProductId, AppUserId and Quantity are all long, so swapping two of
     * them would still compile.
     */
    public static Order mapToEntity(AppOrderDto dto)
    {
        return new Order(
                dto.getId(),
                dto.getCreationDate(),
                dto.getLastModified(),
                dto.getProductId(),
                dto.getAppUserId(),
                dto.getQuantity(),
                dto.getStatus(),
                dto.getPrice());
    }
}
