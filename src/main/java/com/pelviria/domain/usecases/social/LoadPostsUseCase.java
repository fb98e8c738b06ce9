/*
 * Loads a filtered list of posts and treats an empty list as a failure. The token is wrapped in a
 * Single and combined with the filters into a retrieve-posts request, which is sent through the
 * social API service. The response is passed on only if it holds at least one post. execute wraps
 * the RxJava 2 Single in the project's Single type, and nothing is requested until it is
 * subscribed.
 */
package com.pelviria.domain.usecases.social;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.dtos.PostFiltersDto;
import com.pelviria.domain.networking.social.requests.RetrievePostsRequest;
import com.pelviria.domain.networking.social.responses.RetrievePostsResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.exceptions.EmptyPostListResponseException;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class LoadPostsUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SocialApiService socialApiService;

    public LoadPostsUseCase(ExecutionSchedulersRx2 schedulers,SocialApiService socialApiService) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
    }

    public Single<RetrievePostsResponse> execute(PostFiltersDto postFilters,String token) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(postFilters, token));
    }

    private io.reactivex.Single<RetrievePostsResponse> createRxSingle(PostFiltersDto postFilters, String token) {
        // The request is built inside the flatMap, on the subscribe scheduler, rather than when
        // execute is called. A null token still throws at once, because Single.just rejects null.
        return io.reactivex.Single.just(token)
                .flatMap(performRequest(postFilters))
                .flatMap(mapToNonEmptyPostList())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private io.reactivex.functions.Function<String, io.reactivex.Single<RetrievePostsResponse>>
            performRequest(final PostFiltersDto postFilters) {
        return new io.reactivex.functions.Function<String, io.reactivex.Single<RetrievePostsResponse>>() {
            @Override
            public io.reactivex.Single<RetrievePostsResponse> apply(String token) {
                final RetrievePostsRequest request = new RetrievePostsRequest();
                request.Token = token;
                request.Filters = postFilters;

                return socialApiService.retrievePosts(request);
            }
        };
    }

    private io.reactivex.functions.Function<RetrievePostsResponse, io.reactivex.Single<RetrievePostsResponse>>
            mapToNonEmptyPostList() {
        return new Function<RetrievePostsResponse, io.reactivex.Single<RetrievePostsResponse>>() {
            @Override
            public io.reactivex.Single<RetrievePostsResponse> apply(RetrievePostsResponse response) {
                // A response with zero posts becomes an EmptyPostListResponseException error, so
                // subscribers see an error rather than an empty success. If Posts is null, the
                // NullPointerException thrown here is also delivered as an error by flatMap.
                if (response.Posts.isEmpty()) {
                    return io.reactivex.Single.error(new EmptyPostListResponseException());
                } else {
                    return io.reactivex.Single.just(response);
                }
            }
        };
    }
}
