/*
 * Chains two other use cases. It first retrieves an invitation code for the token and, once that
 * succeeds, runs the availability check and returns its Integer result. execute converts the
 * combined RxJava 2 Single to the project's Single type.
 */
package com.pelviria.domain.usecases.account;

import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class RetrieveAndCheckInvitationCodeAvailabilityUseCase {

    private final RetrieveUsedInvitationCodeUseCase retrieveInvitationCodeUseCase;
    private final CheckEnterInvitationCodeAvailabilityUseCase checkInvitationCodeUseCase;

    public RetrieveAndCheckInvitationCodeAvailabilityUseCase(RetrieveUsedInvitationCodeUseCase retrieveInvitationCodeUseCase,
                                                             CheckEnterInvitationCodeAvailabilityUseCase checkInvitationCodeUseCase) {

        this.retrieveInvitationCodeUseCase = retrieveInvitationCodeUseCase;
        this.checkInvitationCodeUseCase = checkInvitationCodeUseCase;
    }

    public Single<Integer> execute(String token) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(token));
    }

    private io.reactivex.Single<Integer> createRxSingle(String token) {
        // flatMap subscribes to the check only after the retrieval emits a code. If retrieval
        // fails, the check never runs and the error is passed on unchanged.
        return retrieveInvitationCodeUseCase.createRxSingle(token)
                .flatMap(new Function<String, io.reactivex.Single<Integer>>() {
                    @Override
                    public io.reactivex.Single<Integer> apply(String invitationCode) {
                        return checkInvitationCodeUseCase.createRxSingle();
                    }
                });
    }
}
