/*
 * Sends a reply to the post fixed at construction, then notifies post-change observers with the
 * reply and author from the response. `execute` builds an RxJava 2 chain and adapts it to the
 * project's `Completable`. The chain zips the token and reply text into a request, submits it
 * through the API service, dispatches the notification and completes. It subscribes and observes
 * on the injected schedulers, and nothing is sent until it is subscribed.
 */
package com.pelviria.domain.usecases.social;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.SubmitReplyRequest;
import com.pelviria.domain.networking.social.responses.SubmitReplyResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

public class SubmitReplyUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SocialApiService socialApiService;
    private final PostsChangesDispatcher postsChangesDispatcher;
    /**
     * The post every reply from this instance is attached to.
     */
    private final Long postId;


    public SubmitReplyUseCase(ExecutionSchedulersRx2 schedulers,
                              SocialApiService socialApiService,
                              PostsChangesDispatcher postsChangesDispatcher,
                              Long postId) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
        this.postsChangesDispatcher = postsChangesDispatcher;
        this.postId = postId;
    }


    public Completable execute(String token, String reply) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(token, reply));
    }


    private io.reactivex.Completable createRxCompletable(String token, String reply) {
        // The zip only pairs two ready values for the `BiFunction`. `Single.just` rejects null, so
        // a null token or reply throws `NullPointerException` while the chain is built.
        return Single.zip(Single.just(token), Single.just(reply), createRequest())
                .flatMap(performRequest())
                .flatMapCompletable(notifyObservers())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }


    private BiFunction<String, String, SubmitReplyRequest> createRequest() {
        return new BiFunction<String, String, SubmitReplyRequest>() {
            @Override
            public SubmitReplyRequest apply(String token, String reply) {
                SubmitReplyRequest request = new SubmitReplyRequest();
                request.Token = token;
                request.Comment = reply;
                request.PostId = postId;
                return request;
            }
        };
    }


    private Function<SubmitReplyRequest, Single<SubmitReplyResponse>> performRequest() {
        return new Function<SubmitReplyRequest, Single<SubmitReplyResponse>>() {
            @Override
            public Single<SubmitReplyResponse> apply(SubmitReplyRequest submitReplyRequest) {
                return socialApiService.submitReply(submitReplyRequest);
            }
        };
    }


    private Function<SubmitReplyResponse, io.reactivex.Completable> notifyObservers() {
        return new Function<SubmitReplyResponse, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(SubmitReplyResponse response) {
                // The action uses the id on `response.Reply`, not the `postId` field, so it
                // follows what the server returned. `response.Reply` must be non-null.
                postsChangesDispatcher.notifyObservers(
                        new PostChangesAction(
                                2000,
                                response.Reply.getPostId(),
                                -1,
                                new PostChangesActionPayload(response.Reply, response.Author)));

                return io.reactivex.Completable.complete();
            }
        };
    }


}
