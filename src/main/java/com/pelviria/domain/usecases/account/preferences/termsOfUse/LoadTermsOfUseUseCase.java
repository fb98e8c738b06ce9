/*
 * Fetches the terms of use from the account API and yields only their text, and execute converts
 * the RxJava 2 Single into the project's Single type. Work is subscribed on the subscribe
 * scheduler and the text arrives on the observe scheduler.
 */
package com.pelviria.domain.usecases.account.preferences.termsOfUse;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.responses.InformationResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class LoadTermsOfUseUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private AccountApiService service;

    public LoadTermsOfUseUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService service) {
        this.schedulers = schedulers;
        this.service = service;
    }

    public Single<String> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    /**
     * Public, so callers can take the RxJava 2 Single directly, with both schedulers already
     * applied and no conversion.
     */
    public io.reactivex.Single<String> createRxSingle() {
        return service.retrieveTermsOfUse()
                .map(getTermsText())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<InformationResponse, String> getTermsText() {
        return new Function<InformationResponse, String>() {
            @Override
            public String apply(InformationResponse response){
                // Text is passed on unchanged; a null Text fails the Single, since RxJava 2 map
                // rejects null results.
                return response.Text;
            }
        };
    }
}
