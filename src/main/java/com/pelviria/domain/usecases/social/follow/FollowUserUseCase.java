/*
 * Asks the social API to follow a user and, when the call succeeds, tells follower-change
 * observers that a user was followed. `execute` builds an RxJava 2 chain from a request holding
 * the token and target user id. The chain sends the request, dispatches a `FOLLOWED_USER` action
 * and completes, running on the injected subscribe scheduler and delivering on the observe
 * scheduler. The response content is not read; only its arrival matters.
 */
package com.pelviria.domain.usecases.social.follow;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.FollowRequest;
import com.pelviria.domain.networking.social.responses.FollowResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class FollowUserUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SocialApiService socialApiService;
    private final FollowersChangesDispatcher followersChangesDispatcher;


    public FollowUserUseCase(ExecutionSchedulersRx2 schedulers,
                             SocialApiService socialApiService,
                             FollowersChangesDispatcher followersChangesDispatcher) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
        this.followersChangesDispatcher = followersChangesDispatcher;
    }


    /**
     * Follow the user in the provided input.
     *
     * @param token the user's token
     * @param userIdToFollow the user to be followed
     * @return the completion status of the operation
     */
    public com.pelviria.reactive.publishers.Completable execute(final String token, final long userIdToFollow) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(token, userIdToFollow));
    }


    private io.reactivex.Completable createRxCompletable(final String token, final long userIdToFollow) {
        // The request object is built here, when `execute` is called, but nothing is sent until
        // the returned `Completable` is subscribed. An API error skips the notification and
        // reaches the subscriber.
        return createWebApiRequest(token, userIdToFollow)
                .flatMap(performRequest())
                .flatMapCompletable(notifyObservers())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }


    private Single<FollowRequest> createWebApiRequest(final String token, final long userIdToFollow) {
        // `Single.just` holds one request instance, so every subscription to the same chain
        // resends that same object.
        return Single.just(new FollowRequest(token, userIdToFollow));
    }


    private Function<FollowRequest, Single<FollowResponse>> performRequest() {
        return new Function<FollowRequest, Single<FollowResponse>>() {
            @Override
            public Single<FollowResponse> apply(FollowRequest request) {
                return socialApiService.follow(request);
            }
        };
    }


    private Function<FollowResponse, io.reactivex.Completable> notifyObservers() {
        return new Function<FollowResponse, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(FollowResponse response) {
                // Only the action code is dispatched, so observers learn that a follow happened
                // but not which user was followed.
                followersChangesDispatcher.notifyObservers(new FollowersChangesAction(FollowersChangesAction.FOLLOWED_USER));
                return io.reactivex.Completable.complete();
            }
        };
    }


}
