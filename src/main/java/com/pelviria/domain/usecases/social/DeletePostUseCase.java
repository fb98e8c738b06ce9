/*
 * Deletes a post through the social API service and, once the server call completes, reports the
 * deletion to the posts-changes dispatcher. The token and the post id are zipped into a request,
 * and that request is turned into the service's Completable. On success a delete action carrying
 * the id and the list position is dispatched. execute exposes the RxJava 2 Completable as the
 * project's Completable type, and nothing happens until it is subscribed.
 */
package com.pelviria.domain.usecases.social;

import com.pelviria.domain.networking.social.SocialApiService;
import com.pelviria.domain.networking.social.requests.DeletePostRequest;
import com.pelviria.domain.usecases.ExecutionSchedulersRx2;
import com.pelviria.reactive.ReactiveStreamConverter;
import com.pelviria.reactive.publishers.Completable;

import io.reactivex.Single;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public class DeletePostUseCase {

    private final ExecutionSchedulersRx2 schedulers;
    /**
     * Receives a delete action after each successful deletion.
     */
    private final PostsChangesDispatcher postsChangesDispatcher;
    private final SocialApiService socialApiService;

    public DeletePostUseCase(ExecutionSchedulersRx2 schedulers,
                             PostsChangesDispatcher postsChangesDispatcher,
                             SocialApiService socialApiService) {
        this.schedulers = schedulers;
        this.postsChangesDispatcher = postsChangesDispatcher;
        this.socialApiService = socialApiService;
    }

    /**
     * postPosition is not sent to the server; it goes only into the dispatched action, as the
     * post's position in a list.
     */
    public Completable execute(String token, long postId, int postPosition) {
        return ReactiveStreamConverter.fromRx2Completable(createRxCompletable(token, postId, postPosition));
    }

    private io.reactivex.Completable createRxCompletable(String token, long postId, int postPosition) {
        // Single.just rejects null, so a null token throws at once in execute. doOnComplete comes
        // before observeOn, so the dispatcher is called on the thread that completes the deletion,
        // not on the observe scheduler. If the call errors, no action is dispatched.
        return Single.zip(
                Single.just(token),
                Single.just(postId),
                createRequest()
        )
                .flatMapCompletable(perfomRequest())
                .doOnComplete(notifyObservers(postId, postPosition))
                .subscribeOn(schedulers.getSubscribeScheduler())
                .observeOn(schedulers.getObserveScheduler());
    }

    private io.reactivex.functions.BiFunction<String, Long, DeletePostRequest> createRequest() {
        return new io.reactivex.functions.BiFunction<String, Long, DeletePostRequest>() {
            @Override
            public DeletePostRequest apply(String token, Long postId) {
                final DeletePostRequest request = new DeletePostRequest();
                request.PostId = postId;
                request.Token = token;
                return request;
            }
        };
    }

    private io.reactivex.functions.Function<DeletePostRequest, io.reactivex.Completable> perfomRequest() {
        return new Function<DeletePostRequest, io.reactivex.Completable>() {
            @Override
            public io.reactivex.Completable apply(DeletePostRequest request) {
                return socialApiService.deletePost(request);
            }
        };
    }

    private Action notifyObservers(final long postId, final int postPosition) {
        return new Action() {
            @Override
            public void run() {
                postsChangesDispatcher.notifyObservers(new PostChangesAction(
                        PostChangesAction.POSTCHANGES_ACTION_DELETE_POST,
                        postId,
                        postPosition)
                );
            }
        };
    }
}
