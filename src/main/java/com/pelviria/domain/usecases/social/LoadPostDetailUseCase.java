/*
 * Fetches one post by id: the token and the post id are zipped into a retrieve-post request, the
 * request is handed to the social API service, and its response is returned unchanged, with no
 * mapping. execute wraps the RxJava 2 Single in the project's Single type. The work runs on the
 * subscribe scheduler, and the result or error arrives on the observe scheduler.
 */
package com.pelviria.domain.usecases.social;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.RetrievePostRequest;
import com.pelviria.domain.networking.social.responses.RetrievePostResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Single;

import io.reactivex.functions.Function;

public class LoadPostDetailUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SocialApiService service;

    public LoadPostDetailUseCase(ExecutionSchedulersRx2 schedulers, SocialApiService service) {
        this.schedulers = schedulers;
        this.service = service;
    }

    public Single<RetrievePostResponse> execute(String token,  long postId) {
        return ReactiveStreamConverter.fromRx2Single(createRxSingle(token, postId));
    }

    /**
     * Single.just rejects null, so a null token throws when execute is called instead of being
     * sent. postId is boxed to Long for the zipper.
     */
    private io.reactivex.Single<RetrievePostResponse> createRxSingle(String token,  long postId) {
        return io.reactivex.Single.zip(
                io.reactivex.Single.just(token),
                io.reactivex.Single.just(postId),
                createRequest()
        )
                .flatMap(performRequest())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private io.reactivex.functions.BiFunction<String, Long, RetrievePostRequest> createRequest() {
        return new io.reactivex.functions.BiFunction<String, Long, RetrievePostRequest>() {
            @Override
            public RetrievePostRequest apply(String token, Long postId) {
                final RetrievePostRequest request = new RetrievePostRequest();
                request.PostId = postId;
                request.Token = token;
                return request;
            }
        };
    }

    private Function<RetrievePostRequest, io.reactivex.Single<RetrievePostResponse>> performRequest() {
        return new Function<RetrievePostRequest, io.reactivex.Single<RetrievePostResponse>>() {
            @Override
            public io.reactivex.Single<RetrievePostResponse> apply(RetrievePostRequest request) {
                // An error from the service ends the returned Single with that same error.
                return service.retrievePost(request);
            }
        };
    }
}
