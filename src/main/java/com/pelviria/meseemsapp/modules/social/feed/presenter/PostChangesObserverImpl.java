/*
 * Receives post-change notifications from the domain dispatcher and reflects them on a
 * PostContract.View. update() re-emits each action on the Android main thread through RxJava.
 * receivedActionFromDispatcher then maps the action type to the matching view call, using the post
 * id and list position. Unhandled types are only logged.
 */
package com.pelviria.meseemsapp.modules.social.feed.presenter;

import android.util.Log;

import com.pelviria.domain.usecases.social.PostChangesAction;
import com.pelviria.domain.usecases.social.PostChangesObserver;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PostChangesObserverImpl extends PostChangesObserver {

    private final PostContract.View view;

    /**
     * Package-private, so only code in this package can create the observer for a view.
     */
    PostChangesObserverImpl(PostContract.View view) {
        this.view = view;
    }

    @Override
    public void update(PostChangesAction changesAction) {
        // observeOn(mainThread) makes the view calls run on the main thread whatever thread
        // update() is called on. The returned Subscription is not kept, so a queued delivery
        // cannot be cancelled.
        Observable.just(changesAction)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<PostChangesAction>() {
                    @Override
                    public void call(PostChangesAction action) {
                        receivedActionFromDispatcher(action);
                    }
                });
    }

    private void receivedActionFromDispatcher(PostChangesAction action) {
        // Each case passes postId and postPositionInList so the view can update the single row at
        // that position.
        switch (action.type) {
            case PostChangesAction.POSTCHANGES_ACTION_UPVOTE:
                view.showPostAsUpvoted(action.postId, action.postPositionInList);
                break;
            case PostChangesAction.POSTCHANGES_ACTION_DOWNVOTE:
                view.showPostAsDownvoted(action.postId, action.postPositionInList);
                break;
            // vote removed (upvote or downvote)
            case PostChangesAction.POSTCHANGES_ACTION_REMOVE_UPVOTE:
            // Removing an upvote and removing a downvote both map to the same no-rating state.
            case PostChangesAction.POSTCHANGES_ACTION_REMOVE_DOWNVOTE:
                view.showPostWithNoRatingVote(action.postId, action.postPositionInList);
                break;
            case PostChangesAction.POSTCHANGES_ACTION_FAVORITE:
                view.showPostAsFavorited(action.postId, action.postPositionInList);
                break;
            case PostChangesAction.POSTCHANGES_ACTION_REMOVE_FAVORITE:
                view.showPostAsUnfavorited(action.postId, action.postPositionInList);
                break;
            case PostChangesAction.POSTCHANGES_ACTION_REPORT:
                view.showPostAsReported(action.postId, action.postPositionInList);
                break;
            case PostChangesAction.POSTCHANGES_ACTION_REMOVE_REPORT:
                view.showPostAsUnreported(action.postId, action.postPositionInList);
                break;
            case PostChangesAction.POSTCHANGES_ACTION_EDIT_POST:
                // Edit, create and delete map to processing states rather than to final results.
                view.showProcessingPostEdition(action.postId, action.postPositionInList);
                break;
            case PostChangesAction.POSTCHANGES_ACTION_CREATE_POST:
                view.showProcessingPostCreation(action.postId, action.postPositionInList);
                break;
            case PostChangesAction.POSTCHANGES_ACTION_DELETE_POST:
                view.showProcessingPostRemoval(action.postId, action.postPositionInList);
                break;
            default:
                // Unhandled types change nothing on screen; they are only written to the debug log
                // under this tag.
                Log.d("POSCHANGE", "Type: " + action.type);
                break;
        }
    }
}
