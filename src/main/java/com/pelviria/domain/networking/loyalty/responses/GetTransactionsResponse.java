/*
 * Response wrapper carrying an integer point total alongside a list of user transaction DTOs.
 */
package com.pelviria.domain.networking.loyalty.responses;

import com.pelviria.domain.networking.loyalty.dtos.AppUserTransactionDto;

import java.util.List;

public class GetTransactionsResponse {
    public int Points;
    public List<AppUserTransactionDto> Transactions;
}
