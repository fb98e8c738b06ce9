/*
 * Undoes a vote of one fixed type on a post through the social API and then tells the shared
 * posts-changes dispatcher about the change, passing the post id and its list position. execute
 * wraps an RxJava 2 chain, built by createRxCompletable, in the project's own Completable type.
 * The chain runs the undo request first and the dispatcher notification second, so a failed
 * request skips the notification. The vote type given at construction drives both the request and
 * the dispatched action type.
 */
package com.pelviria.domain.usecases.social.votes;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.VoteRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostChangesAction;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

class BaseRemoveVoteUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final PostsChangesDispatcher postsChangesDispatcher;
    private final SocialApiService socialApiService;
    /**
     * Sent in every undo request; the dispatched action type is derived from it in
     * getDispatcherActionType.
     */
    private final int voteType;

    BaseRemoveVoteUseCase(ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher postsChangesDispatcher, SocialApiService socialApiService, int voteType) {
        this.schedulers = schedulers;
        this.postsChangesDispatcher = postsChangesDispatcher;
        this.socialApiService = socialApiService;
        this.voteType = voteType;
    }

    public Completable execute(RemoveVoteInput input) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(input));
    }

    private io.reactivex.Completable createRxCompletable(RemoveVoteInput input) {
        // Single.just defers building the request to subscription time; andThen starts
        // notifyObservers only after undoVote completes, so an error from undoVote reaches the
        // caller with no notification. subscribeOn sets where the request is subscribed and
        // observeOn sets where completion or the error is delivered.
        return Single.just(input)
                .flatMapCompletable(performRequest())
                .andThen(notifyObservers(input))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<RemoveVoteInput, io.reactivex.Completable> performRequest() {
        return new Function<RemoveVoteInput, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(RemoveVoteInput input) {
                VoteRequest request = new VoteRequest(input.getToken(), input.getPostId(), voteType);
                return socialApiService.undoVote(request);
            }
        };
    }

    private io.reactivex.Completable notifyObservers(final RemoveVoteInput input) {
        // fromAction runs the dispatch only when the chain reaches this step, not when the
        // Completable is built.
        return io.reactivex.Completable.fromAction(new Action() {
            @Override
            public void run() {
                postsChangesDispatcher.notifyObservers(new PostChangesAction(
                        getDispatcherActionType(), input.getPostId(),
                        input.getPositionInList())
                );
            }
        });
    }

    private int getDispatcherActionType() {
        // Removal dispatches voteType plus one, whereas BaseSubmitVoteUseCase dispatches voteType
        // itself; for example, a vote type of 3 is dispatched as action type 4.
        return voteType + 1;
    }
}
