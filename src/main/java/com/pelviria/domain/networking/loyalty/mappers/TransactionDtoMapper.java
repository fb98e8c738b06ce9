/*
 * Maps a transaction DTO to a Transaction entity; the constructor takes date, description, points,
 * survey id, order id and reason in that order.
 */
package com.pelviria.domain.networking.loyalty.mappers;

import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.domain.networking.loyalty.dtos.AppUserTransactionDto;

public class TransactionDtoMapper
{
    public static Transaction mapToEntity(AppUserTransactionDto dto)
    {
        // SurveyId and OrderId are both long, so their positions must stay as shown or the ids
        // swap silently.
        return new Transaction(
                dto.getDate(),
                dto.getDescription(),
                dto.getPoints(),
                dto.getSurveyId(),
                dto.getOrderId(),
                dto.getReason()
        );
    }
}
