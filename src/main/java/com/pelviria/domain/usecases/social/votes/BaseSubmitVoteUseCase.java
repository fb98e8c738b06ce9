/*
 * Submits a vote of one fixed type on a post through the social API, rejects votes on the user's
 * own post, and then notifies the shared posts-changes dispatcher. The RxJava 2 chain runs in
 * order: the own-post check, the submitVote request, then the dispatcher notification; an error at
 * any step stops the later ones and reaches the subscriber. execute converts that chain into the
 * project's Completable type. Subclasses only choose the vote type, which is used in the request
 * and, unchanged, as the dispatched action type.
 */
package com.pelviria.domain.usecases.social.votes;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.VoteRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.domain.usecases.social.PostChangesAction;
import com.pelviria.domain.usecases.social.PostsChangesDispatcher;
import com.pelviria.domain.usecases.social.exceptions.VoteOnOwnedPostException;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public class BaseSubmitVoteUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    private final PostsChangesDispatcher postsChangesDispatcher;
    private final SocialApiService socialApiService;
    private final int voteType;

    BaseSubmitVoteUseCase(ExecutionSchedulersRx2 schedulers, PostsChangesDispatcher postsChangesDispatcher, SocialApiService socialApiService, int voteType) {
        this.schedulers = schedulers;
        this.postsChangesDispatcher = postsChangesDispatcher;
        this.socialApiService = socialApiService;
        this.voteType = voteType;
    }

    public Completable execute(SubmitVoteInput input) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(input));
    }

    private io.reactivex.Completable createRxCompletable(SubmitVoteInput input) {
        // The ownership check comes first so no network request is made for an own-post vote;
        // andThen runs the notification only after submitVote completes, and the schedulers apply
        // to the whole chain.
        return Single.just(input)
                .flatMap(checkIfIsOwnPost())
                .flatMapCompletable(performRequest())
                .andThen(notifyObservers(input))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private Function<SubmitVoteInput, Single<SubmitVoteInput>> checkIfIsOwnPost() {
        return new Function<SubmitVoteInput, Single<SubmitVoteInput>>() {
            @Override
            public Single<SubmitVoteInput> apply(SubmitVoteInput input) {
                // Both IDs are primitive longs, so == compares values; a user with id 42 voting on
                // a post whose author id is 42 fails here with VoteOnOwnedPostException and
                // nothing is sent.
                if (input.getAppUserId() == input.getPostAuthorId()) {
                    return Single.error(new VoteOnOwnedPostException());
                }
                return Single.just(input);
            }
        };
    }

    private Function<SubmitVoteInput, io.reactivex.Completable> performRequest() {
        return new Function<SubmitVoteInput, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(SubmitVoteInput input) {
                // The request carries the token and post id from the input together with the vote
                // type fixed for this use case.
                VoteRequest request = new VoteRequest(input.getToken(), input.getPostId(), voteType);
                return socialApiService.submitVote(request);
            }
        };
    }

    private io.reactivex.Completable notifyObservers(final SubmitVoteInput input) {
        // fromAction defers the dispatch until the request has completed, instead of running it
        // when the chain is assembled.
        return io.reactivex.Completable.fromAction(new Action() {
            @Override
            public void run() {
                postsChangesDispatcher.notifyObservers(new PostChangesAction(
                        getDispatcherActionType(),
                        input.getPostId(),
                        input.getPositionInList()));
            }
        });
    }

    private int getDispatcherActionType() {
        // Unlike removal, which adds one, a submitted vote is dispatched under its own vote type.
        return voteType;
    }
}
