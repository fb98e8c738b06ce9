/*
 * Runs the combined summary search against the social API in one RxJava 2 chain built inline in
 * execute, and returns it as the app's Single. Null or empty terms produce an immediate
 * EmptySearchTermException error. Otherwise the input becomes a SummarySearchRequest, goes through
 * SocialApiService.summarySearch, and SearchMapper turns the response into a SummarySearchOutput.
 */
package com.pelviria.domain.usecases.search;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.mappers.search.SearchMapper;
import com.pelviria.domain.networking.social.requests.SummarySearchRequest;
import com.pelviria.domain.networking.social.responses.SummarySearchResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.search.exceptions.EmptySearchTermException;
import com.pelviria.domain.utils.StringUtils;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

public class SummarySearchUseCaseRxImpl implements SummarySearchUseCase {

    private final SocialApiService socialService;

    private final ExecutionSchedulersRx2 executionSchedulers;

    public SummarySearchUseCaseRxImpl(ExecutionSchedulersRx2 executionSchedulers, SocialApiService socialService) {
        this.executionSchedulers = executionSchedulers;
        this.socialService = socialService;
    }

    @Override
    public Single<SummarySearchOutput> execute(SummarySearchInput input) {

        io.reactivex.Single<SummarySearchOutput> output;
        // The check runs when execute is called, not on subscribe. A null input throws
        // NullPointerException here rather than inside the stream.
        if (StringUtils.isNullOrEmpty(input.getSearchTerms())) {
            output = io.reactivex.Single.error(new EmptySearchTermException());
        } else {
            output = io.reactivex.Single.just(input)
                    .map(new Function<SummarySearchInput, SummarySearchRequest>() {
                        @Override
                        public SummarySearchRequest apply(SummarySearchInput input) {
                            // Counts are passed as user, post, topic, which differs from the
                            // input's post, topic, user order. Changing either constructor means
                            // updating this call.
                            return new SummarySearchRequest(input.getUserToken(), input.getSearchTerms(), input.getUserLength(), input.getPostLength(), input.getTopicLength());
                        }
                    }).flatMap(new Function<SummarySearchRequest, SingleSource<SummarySearchResponse>>() {
                        @Override
                        public SingleSource<SummarySearchResponse> apply(SummarySearchRequest request) {
                            return socialService.summarySearch(request);
                        }
                    }).map(new Function<SummarySearchResponse, SummarySearchOutput>() {
                        @Override
                        public SummarySearchOutput apply(SummarySearchResponse response) {
                            return SearchMapper.mapSummarySearch(response);
                        }
                    })
                    .subscribeOn(executionSchedulers.getSubscribeScheduler())
                    .observeOn(executionSchedulers.getObserveScheduler());
        }
        // Both branches are converted here, so the empty-terms error also reaches callers as the
        // app's Single type.
        return ReactiveStreamConverter.fromRx2Single(output);
    }
}
