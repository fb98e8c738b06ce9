/*
 * Looks up the invitation code already used, given the caller's current code. The request is built
 * from the input alone and sent through accountApiService, and only the InvitationCode field of
 * the response is emitted. No session data is read. The chain subscribes and observes on the
 * injected schedulers, and execute wraps it for callers.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.requests.RetrieveUsedInvitationCodeRequest;
import com.pelviria.domain.networking.account.responses.RetrieveUsedInvitationCodeResponse;
import com.pelviria.domain.repositories.account.SessionRepository2;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class RetrieveUsedInvitationCodeUseCase {

    private final SessionRepository2 sessionRepository;
    private final AccountApiService accountApiService;
    private final ExecutionSchedulersRx2 schedulers;

    public RetrieveUsedInvitationCodeUseCase(ExecutionSchedulersRx2 schedulers, SessionRepository2 sessionRepository, AccountApiService accountApiService) {
        this.sessionRepository = sessionRepository;
        this.accountApiService = accountApiService;
        this.schedulers = schedulers;
    }

    public Single<String> execute(final String currentInvitationCode) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(currentInvitationCode));
    }

    /**
     * Returns the raw RxJava 2 Single; execute is this same chain wrapped by
     * ReactiveStreamConverter.
     */
    io.reactivex.Single<String> createRxSingle(final String currentInvitationCode) {
        return getUsedCodeFromApi(currentInvitationCode)
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private io.reactivex.Single<String> getUsedCodeFromApi(final String currentInvitationCode) {
        // The request object is created when this method runs, not when the Single is subscribed,
        // so the same request instance is sent again on every subscription.
        return io.reactivex.Single.just(createRequest(currentInvitationCode))
                .flatMap(performRequest())
                .map(mapResponse())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private RetrieveUsedInvitationCodeRequest createRequest(String currentInvitationCode) {
        return new RetrieveUsedInvitationCodeRequest(currentInvitationCode);
    }

    private Function<RetrieveUsedInvitationCodeRequest, io.reactivex.Single<RetrieveUsedInvitationCodeResponse>> performRequest() {
        return new Function<RetrieveUsedInvitationCodeRequest, io.reactivex.Single<RetrieveUsedInvitationCodeResponse>>() {
            @Override
            public io.reactivex.Single<RetrieveUsedInvitationCodeResponse> apply(RetrieveUsedInvitationCodeRequest request) {
                return accountApiService.getUsedInvitationCode(request);
            }
        };
    }

    private Function<RetrieveUsedInvitationCodeResponse, String> mapResponse() {
        return new Function<RetrieveUsedInvitationCodeResponse, String>() {
            @Override
            public String apply(RetrieveUsedInvitationCodeResponse response) {
                // RxJava 2 rejects a null from map, so a response without an InvitationCode ends
                // the Single with a NullPointerException instead of emitting null.
                return response.InvitationCode;
            }
        };
    }

}
