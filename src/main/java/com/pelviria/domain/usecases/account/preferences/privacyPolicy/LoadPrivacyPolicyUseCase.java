/*
 * Fetches the privacy policy from the account API and yields only its text. execute converts the
 * RxJava 2 Single built by createRxSingle into the project's own Single type. The request is
 * subscribed on the injected subscribe scheduler, and the text is delivered on the observe
 * scheduler.
 */
package com.pelviria.domain.usecases.account.preferences.privacyPolicy;

import com.pelviria.domain.networking.account.AccountApiService;
import com.pelviria.domain.networking.account.responses.InformationResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class LoadPrivacyPolicyUseCase {

    private ExecutionSchedulersRx2 schedulers;
    private AccountApiService service;

    public LoadPrivacyPolicyUseCase(ExecutionSchedulersRx2 schedulers, AccountApiService service) {
        this.schedulers = schedulers;
        this.service = service;
    }

    public Single<String> execute() {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle());
    }

    private io.reactivex.Single<String> createRxSingle() {
        return service.retrievePrivacyPolicy()
                .map(getPrivacyPolicyText())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<InformationResponse, String> getPrivacyPolicyText() {
        return new Function<InformationResponse, String>() {
            @Override
            public String apply(InformationResponse response){
                // RxJava 2 does not let map return null, so a response whose Text is null makes
                // the Single fail with a NullPointerException.
                return response.Text;
            }
        };
    }
}
