/*
 * Asks the social API to unfollow a user and, when the call succeeds, tells follower-change
 * observers that a user was unfollowed. `execute` adapts an RxJava 2 chain to the project's
 * `Completable`. The chain wraps a request holding the token and target user id, sends it,
 * dispatches an `UNFOLLOWED_USER` action and completes. It subscribes on one injected scheduler
 * and delivers on another, and the response content is not read.
 */
package com.pelviria.domain.usecases.social.follow;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.UnfollowRequest;
import com.pelviria.domain.networking.social.responses.UnfollowResponse;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Function;

public class UnfollowUserUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final SocialApiService socialApiService;
    private final FollowersChangesDispatcher followersChangesDispatcher;


    public UnfollowUserUseCase(ExecutionSchedulersRx2 schedulers,
                               SocialApiService socialApiService,
                               FollowersChangesDispatcher followersChangesDispatcher) {
        this.schedulers = schedulers;
        this.socialApiService = socialApiService;
        this.followersChangesDispatcher = followersChangesDispatcher;
    }


    /**
     * Unfollow the given user.
     *
     * @param token the user's token
     * @param userIdToUnfollow the user to be unfollowed
     * @return the completion status of the operation
     */
    public Completable execute(String token, long userIdToUnfollow) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(token, userIdToUnfollow));
    }


    /**
     * This method is public, so RxJava 2 callers may subscribe to it directly instead of going
     * through `execute`'s conversion. Either way, nothing is sent until subscription, and the same
     * request instance is reused on each subscription.
     */
    public io.reactivex.Completable createRxCompletable(String token, long userIdToUnfollow) {
        return createRequest(token, userIdToUnfollow)
                .flatMap(performRequest())
                .flatMapCompletable(notifyObservers())
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }


    private Single<UnfollowRequest> createRequest(String token, long userIdToUnfollow) {
        return Single.just(new UnfollowRequest(token, userIdToUnfollow));
    }


    private Function<UnfollowRequest, Single<UnfollowResponse>> performRequest() {
        return new Function<UnfollowRequest, Single<UnfollowResponse>>() {
            @Override
            public Single<UnfollowResponse> apply(UnfollowRequest request) {
                return socialApiService.unfollow(request);
            }
        };
    }


    private Function<UnfollowResponse, io.reactivex.Completable> notifyObservers() {
        return new Function<UnfollowResponse, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(UnfollowResponse response) {
                // Reached only after the API call succeeds, and it runs before the subscriber sees
                // completion. Observers receive just the action code, not the unfollowed user's
                // id.
                followersChangesDispatcher.notifyObservers(new FollowersChangesAction(FollowersChangesAction.UNFOLLOWED_USER));
                return io.reactivex.Completable.complete();
            }
        };
    }


}
