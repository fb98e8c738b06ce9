/*
 * Fetches a batch of the user's loyalty transactions from the API and stores them, together with
 * the points total returned in the same response. The request's offset date is first read from the
 * transaction repository. The API response is then mapped to Transaction entities, saved in one
 * batch, and followed by a save of the points. execute only converts the RxJava 2 Completable
 * built by createRx2Observable into the app's Completable type. Work runs on the subscribe
 * scheduler, and completion is observed on the observe scheduler.
 */
package com.pelviria.domain.usecases.loyalty;

import com.pelviria.domain.entities.loyalty.Transaction;
import com.pelviria.domain.networking.loyalty.LoyaltyApiService;
import com.pelviria.domain.networking.loyalty.dtos.AppUserTransactionDto;
import com.pelviria.domain.networking.loyalty.mappers.TransactionDtoMapper;
import com.pelviria.domain.networking.loyalty.requests.GetTransactionsRequest;
import com.pelviria.domain.networking.loyalty.responses.GetTransactionsResponse;
import com.pelviria.domain.repositories.loyalty.TransactionRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.utils.DateUtil;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UpdateTransactionListUseCase {

    /**
     * Number of transactions asked for per request; the request carries its negation, -10.
     */
    private static final int LENGTH = 10;

    private final ExecutionSchedulersRx2 schedulers;
    private final TransactionRepositoryRx2 transactionRepository;
    private final LoyaltyApiService loyaltyApiService;

    public UpdateTransactionListUseCase(ExecutionSchedulersRx2 schedulers, TransactionRepositoryRx2 transactionRepository, LoyaltyApiService loyaltyApiService) {
        this.schedulers = schedulers;
        this.transactionRepository = transactionRepository;
        this.loyaltyApiService = loyaltyApiService;
    }

    public Completable execute(String token) {
        return ReactiveStreamConverter.fromRx2Completable(createRx2Observable(token));
    }

    private io.reactivex.Completable createRx2Observable(final String token) {
        return Observable
                .just(token)
                .flatMap(new Function<String, Observable<GetTransactionsResponse>>() {
                    @Override
                    public Observable<GetTransactionsResponse> apply(final String token) {
                        // The stored offset date is read before the request is built;
                        // getOffsetTimeRx2 is flat-mapped, so each date it emits sends its own
                        // request.
                        return transactionRepository.getOffsetTimeRx2()
                                .flatMap(new Function<String, Observable<GetTransactionsResponse>>() {
                                    @Override
                                    public Observable<GetTransactionsResponse> apply(String offsetDate) {
                                        GetTransactionsRequest request = new GetTransactionsRequest();
                                        // An empty stored offset falls back to the current date,
                                        // as formatted by DateUtil.parseDate; any other value is
                                        // sent as stored.
                                        request.OffsetDate = offsetDate.isEmpty() ? DateUtil.parseDate(new Date()) : offsetDate;
                                        // Sent as -10, in the same negative form as the default
                                        // length in UpdateOrderListUseCase.
                                        request.Length = -LENGTH;
                                        // The token comes from the outer apply, captured because
                                        // the inner function only receives the offset date.
                                        request.Token = token;
                                        return loyaltyApiService.getTransactionsRx2(request);
                                    }
                                });
                    }
                })
                .flatMapCompletable(new Function<GetTransactionsResponse, io.reactivex.Completable>() {
                    @Override
                    public io.reactivex.Completable apply(GetTransactionsResponse response) {
                        List<Transaction> transactions = new ArrayList<>();
                        // Transactions are mapped in response order; an empty list still goes
                        // through both the transaction save and the points save.
                        for (AppUserTransactionDto transactionDto : response.Transactions) {
                            transactions.add(TransactionDtoMapper.mapToEntity(transactionDto));
                        }
                        // andThen saves the transactions before the points, and an error in the
                        // transaction save skips the points save; the trailing complete() adds no
                        // further work.
                        return saveTransactions(transactions)
                                .andThen(savePoints(response.Points))
                                .andThen(io.reactivex.Completable.complete());
                    }
                })
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    /**
     * The whole list goes to the repository in one call, unlike the per-item saves in
     * UpdateOrderListUseCase.
     */
    private io.reactivex.Completable saveTransactions(List<Transaction> transactions) {
        return transactionRepository.createOrUpdateAllRx2(transactions);
    }

    /**
     * Stores the points total from the same response, and runs only after the transactions have
     * been saved.
     */
    private io.reactivex.Completable savePoints(int points) {
        return transactionRepository.setPointsRx2(points);
    }
}
