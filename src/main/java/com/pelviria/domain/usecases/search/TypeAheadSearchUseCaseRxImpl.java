/*
 * Runs a type-ahead search as a reactive pipeline: the input becomes a request, the request goes
 * through the social API service, and the response is mapped into an output model. execute wraps
 * the RxJava 2 Single built by getRxSingle in the project's own Single type via
 * ReactiveStreamConverter. Nothing is sent until the result is subscribed. The building, the call
 * and the mapping run on the subscribe scheduler, and the result is delivered on the observe
 * scheduler.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.mappers.search.SearchMapper;
import com.pelviria.domain.networking.social.requests.TypeAheadSearchRequest;
import com.pelviria.domain.networking.social.responses.TypeAheadSearchResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

public class TypeAheadSearchUseCaseRxImpl implements TypeAheadSearchUseCase {

    /**
     * Supplies the subscribe and observe schedulers that are applied at the end of the chain.
     */
    private final ExecutionSchedulersRx2 executionSchedulers;
    private final SocialApiService socialApiService;

    public TypeAheadSearchUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers,
                                        SocialApiService socialApiService) {
        this.executionSchedulers = executionSchedulers;
        this.socialApiService = socialApiService;
    }

    @Override
    public Single<TypeAheadSearchOutput> execute(TypeAheadSearchInput input) {
        return ReactiveStreamConverter.fromRx2Single(getRxSingle(input));
    }

    /**
     * Single.just rejects null, so a null input throws as soon as execute is called instead of
     * arriving as an error signal. An error from building, from the call or from the mapping ends
     * the Single with that error.
     */
    private io.reactivex.Single<TypeAheadSearchOutput> getRxSingle(TypeAheadSearchInput input) {
        return io.reactivex.Single.just(input)
                .map(buildRequest())
                .flatMap(performRequest())
                .map(mapResponse())
                .subscribeOn(executionSchedulers.getSubscribeScheduler())
                .observeOn(executionSchedulers.getObserveScheduler());
    }

    private io.reactivex.functions.Function<TypeAheadSearchInput, TypeAheadSearchRequest> buildRequest() {
        return new io.reactivex.functions.Function<TypeAheadSearchInput, TypeAheadSearchRequest>() {
            @Override
            public TypeAheadSearchRequest apply(TypeAheadSearchInput input) {
                // The request carries only the token, the search terms and the length, copied from
                // the input.
                return new TypeAheadSearchRequest(input.getUserToken(), input.getSearchTerms(), input.getLength());
            }
        };
    }

    private io.reactivex.functions.Function<TypeAheadSearchRequest, io.reactivex.Single<TypeAheadSearchResponse>> performRequest() {
        return new io.reactivex.functions.Function<TypeAheadSearchRequest, io.reactivex.Single<TypeAheadSearchResponse>>() {
            @Override
            public io.reactivex.Single<TypeAheadSearchResponse> apply(TypeAheadSearchRequest t) {
                // flatMap subscribes to the Single returned here and passes on its one response or
                // its error.
                return socialApiService.typeAheadSearch(t);
            }
        };
    }

    private io.reactivex.functions.Function<TypeAheadSearchResponse, TypeAheadSearchOutput> mapResponse() {
        return new io.reactivex.functions.Function<TypeAheadSearchResponse, TypeAheadSearchOutput>() {
            @Override
            public TypeAheadSearchOutput apply(TypeAheadSearchResponse response) {
                return SearchMapper.mapTypeAheadSearch(response);
            }
        };
    }
}
