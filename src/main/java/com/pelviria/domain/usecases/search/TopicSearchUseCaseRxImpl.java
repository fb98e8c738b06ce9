/*
 * Runs a topic search against the social API as an RxJava 2 chain and converts it to the app's
 * Single type. Null or empty terms return an immediate EmptySearchTermException error without
 * contacting the service. Otherwise the input is turned into a TopicSearchRequest, sent through
 * SocialApiService.topicSearch, and SearchMapper maps the response into a TopicSearchOutput.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.mappers.search.SearchMapper;
import com.pelviria.domain.networking.social.requests.TopicSearchRequest;
import com.pelviria.domain.networking.social.responses.TopicSearchResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.exceptions.EmptySearchTermException;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class TopicSearchUseCaseRxImpl implements TopicSearchUseCase {

    private final ExecutionSchedulersRx2 executionSchedulers;
    private final SocialApiService socialApiService;

    public TopicSearchUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialApiService) {
        this.executionSchedulers = executionSchedulers;
        this.socialApiService = socialApiService;
    }

    @Override
    public Single<TopicSearchOutput> execute(TopicSearchInput input) {
        // The chain is only assembled here; the service is asked for results once the returned
        // Single is subscribed.
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(input));
    }

    private io.reactivex.Single<TopicSearchOutput> createRxSingle(TopicSearchInput input) {

        // This check runs eagerly in execute. A null input throws NullPointerException here
        // instead of arriving as a stream error.
        if (StringUtils.isNullOrEmpty(input.getSearchTerms())) {
            return io.reactivex.Single.error(new EmptySearchTermException());
        }

        // The request and mapping run on the subscribe scheduler, and the output or any error is
        // delivered on the observe scheduler.
        return io.reactivex.Single.just(input)
                .map(createRequest())
                .flatMap(performRequest())
                .map(mapResponse())
                .observeOn(executionSchedulers.getObserveScheduler())
                .subscribeOn(executionSchedulers.getSubscribeScheduler());
    }

    private Function<TopicSearchResponse, TopicSearchOutput> mapResponse() {
        return new Function<TopicSearchResponse, TopicSearchOutput>() {
            @Override
            public TopicSearchOutput apply(TopicSearchResponse topicSearchResponse) {
                // SearchMapper decides how the response's topics and its next offset fill the
                // output.
                return SearchMapper.mapTopicSearch(topicSearchResponse);
            }
        };
    }

    /**
     * flatMap calls this for every subscription, so each subscriber triggers its own service call.
     * A failed service Single fails the whole result.
     */
    private Function<TopicSearchRequest, io.reactivex.Single<TopicSearchResponse>> performRequest() {
        return new Function<TopicSearchRequest, io.reactivex.Single<TopicSearchResponse>>() {
            @Override
            public io.reactivex.Single<TopicSearchResponse> apply(TopicSearchRequest request) {
                return socialApiService.topicSearch(request);
            }
        };
    }

    private Function<TopicSearchInput, TopicSearchRequest> createRequest() {
        return new Function<TopicSearchInput, TopicSearchRequest>() {
            @Override
            public TopicSearchRequest apply(TopicSearchInput input) {
                // Passes token, terms, topic count and offset in the same order TopicSearchInput
                // received them.
                return new TopicSearchRequest(input.getUserToken(), input.getSearchTerms(), input.getTopicLength(), input.getOffset());
            }
        };
    }
}
