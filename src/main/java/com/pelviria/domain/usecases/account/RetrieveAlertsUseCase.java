/*
 * Downloads a page of alerts from the server and stores them in the alert repository.
 * createRxCompletable runs a one-item chain: createRequest builds the request from the offset id
 * and token, and performApiRequest sends it. mapAlerts turns every AppAlertDto in the response
 * into an Alert, and persist saves the resulting list in one call. Nothing is emitted to the
 * caller: completion means the list was saved, and an error in any step ends the chain. Work is
 * subscribed on the subscribe scheduler and observed on the observe scheduler.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.entities.account.Alert;
import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.dtos.AppAlertDto;
import com.pelviria.domain.networking.account.requests.RetrieveAlertsRequest;
import com.pelviria.domain.networking.account.responses.RetrieveAlertsResponse;
import com.pelviria.domain.repositories.account.AlertRepositoryRx2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.List;

public class RetrieveAlertsUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private AlertRepositoryRx2 alertRepository;
    private AccountApiService accountApiService;

    public RetrieveAlertsUseCase(ExecutionSchedulersRx2 schedulers,
                                 AlertRepositoryRx2 alertRepository,
                                 AccountApiService accountApiService) {
        this.schedulers = schedulers;
        this.alertRepository = alertRepository;
        this.accountApiService = accountApiService;
    }

    public Completable execute(long offsetId,
                               String token) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(offsetId, token));
    }

    /**
     * Unlike the other builders in this class this method is public, so other code can compose the
     * RxJava 2 Completable directly instead of going through execute.
     */
    public io.reactivex.Completable createRxCompletable(final long offsetId,
                                                        final String token) {
        return createRequest(offsetId, token)
                .flatMapSingle(performApiRequest())
                .flatMapSingle(mapAlerts())
                .flatMapCompletable(persist())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Observable<RetrieveAlertsRequest> createRequest(long offsetId, String token) {
        RetrieveAlertsRequest retrieveAlertsRequest = new RetrieveAlertsRequest();
        retrieveAlertsRequest.OffsetId = offsetId;
        // Length is fixed here rather than supplied by the caller; only the offset id and token
        // change between calls.
        retrieveAlertsRequest.Length = -20;
        retrieveAlertsRequest.Token = token;

        return Observable.just(retrieveAlertsRequest);
    }

    private Function<RetrieveAlertsRequest, Single<RetrieveAlertsResponse>> performApiRequest() {
        return new Function<RetrieveAlertsRequest, Single<RetrieveAlertsResponse>>() {
            @Override
            public Single<RetrieveAlertsResponse> apply(RetrieveAlertsRequest request) {
                return accountApiService.retrieveAlerts(request);
            }
        };
    }

    private Function<RetrieveAlertsResponse, Single<List<Alert>>> mapAlerts() {
        return new Function<RetrieveAlertsResponse, Single<List<Alert>>>() {
            @Override
            public Single<List<Alert>> apply(RetrieveAlertsResponse response) {
                // A null Alerts list makes fromIterable fail the chain. An empty list still
                // reaches persist as an empty list, because toList emits on completion. The Alert
                // constructor takes its values in the order id, creation date, message, event
                // code, read flag, properties.
                return Observable.fromIterable(response.Alerts)
                        .map(new Function<AppAlertDto, Alert>() {
                            @Override
                            public Alert apply(AppAlertDto dto) {
                                return new Alert(dto.AlertId, dto.CreationDate, dto.Message,
                                        dto.EventCode, dto.Read, dto.Properties);
                            }
                        })
                        .toList();
            }
        };
    }

    private Function<List<Alert>, io.reactivex.Completable> persist() {
        return new Function<List<Alert>, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(List<Alert> alerts) {
                return alertRepository.createOrUpdateAllRx2(alerts);
            }
        };
    }
}
