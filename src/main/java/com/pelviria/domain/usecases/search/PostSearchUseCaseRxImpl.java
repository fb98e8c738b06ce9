/*
 * Runs a post search against the social API as an RxJava 2 chain and converts it to the app's
 * Single type. Null or empty search terms fail at once with EmptySearchTermException and never
 * reach the service. Otherwise the input becomes a PostSearchRequest, is sent through
 * SocialApiService.postSearch, and SearchMapper turns the response into a PostSearchOutput.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.mappers.search.SearchMapper;
import com.pelviria.domain.networking.social.requests.PostSearchRequest;
import com.pelviria.domain.networking.social.responses.PostSearchResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.exceptions.EmptySearchTermException;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class PostSearchUseCaseRxImpl implements PostSearchUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final SocialApiService socialApiService;

    public PostSearchUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService) {
        this.executionSchedulers = executionSchedulers;
        this.socialApiService = socialApiService;
    }

    @Override
    public Single<PostSearchOutput> execute(PostSearchInput input) {
        // The Rx chain built below does no work until it is subscribed.
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(input));
    }


    private io.reactivex.Single<PostSearchOutput> createRxSingle(PostSearchInput input) {

        io.reactivex.Single<PostSearchOutput> retval;
        // This check runs when execute is called, not at subscribe time. A null input therefore
        // throws NullPointerException here, outside the stream.
        if (StringUtils.isNullOrEmpty(input.getSearchTerms())) {
            retval = io.reactivex.Single.error(new EmptySearchTermException());
        } else {
            // subscribeOn runs the request and the mapping on the subscribe scheduler. observeOn
            // delivers the output, or any error, on the observe scheduler.
            retval = io.reactivex.Single.just(input)
                    .map(createRequest())
                    .flatMap(performRequest())
                    .map(mapResponse())
                    .observeOn(executionSchedulers.getObserveScheduler())
                    .subscribeOn(executionSchedulers.getSubscribeScheduler());
        }
        return retval;
    }

    private Function<PostSearchInput, PostSearchRequest> createRequest() {
        return new Function<PostSearchInput, PostSearchRequest>() {
            @Override
            public PostSearchRequest apply(PostSearchInput input) {
                // PostSearchRequest takes token, terms, length and offset in the same order as the
                // PostSearchInput constructor.
                return new PostSearchRequest(input.getUserToken(), input.getSearchTerms(), input.getLength(), input.getOffset());
            }
        };
    }

    private Function<PostSearchRequest, SingleSource<PostSearchResponse>> performRequest() {
        return new Function<PostSearchRequest, SingleSource<PostSearchResponse>>() {
            @Override
            public SingleSource<PostSearchResponse> apply(PostSearchRequest request) {
                // If the service's Single fails, the whole result fails with that error and
                // mapResponse is skipped.
                return socialApiService.postSearch(request);
            }
        };
    }

    private Function<PostSearchResponse, PostSearchOutput> mapResponse() {
        return new Function<PostSearchResponse, PostSearchOutput>() {
            @Override
            public PostSearchOutput apply(PostSearchResponse postSearchResponse) {
                // All shaping of the response into posts and authors happens in SearchMapper.
                return SearchMapper.mapPostSearch(postSearchResponse);
            }
        };
    }
}
