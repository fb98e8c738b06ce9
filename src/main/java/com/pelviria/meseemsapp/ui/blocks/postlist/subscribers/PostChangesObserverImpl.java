/*
 * Turns post-change actions into view updates for the post list. Whatever thread update is called
 * on, it re-emits the action through an rx Observable observed on the Android main thread, so
 * receivedActionFromDispatcher touches the view only there. Each action type maps to one view
 * method that receives the post id and the post's position in the list. Both vote removals share a
 * single method.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.subscribers;

import android.util.Log;

import com.pelviria.domain.usecases.social.PostChangesAction;
import com.pelviria.domain.usecases.social.PostChangesObserver;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class PostChangesObserverImpl extends PostChangesObserver {

    private PostListContract.View view;



    public PostChangesObserverImpl(PostListContract.View view) {
        this.view = view;
    }



    @Override
    public void update(final PostChangesAction postChangesAction) {
        // Observable.just emits the one action and completes. observeOn queues delivery to the
        // main thread, so the view call happens later rather than inside update. The returned
        // subscription is not kept, so the delivery cannot be cancelled.
        Observable.just(postChangesAction).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PostChangesAction>() {
            @Override
            public void call(PostChangesAction postChangesAction) {
                receivedActionFromDispatcher(postChangesAction);
            }
        });
    }


    /**
     * Must run on the main thread because it calls the view directly; update is the only caller
     * and ensures this.
     */
    private void receivedActionFromDispatcher(PostChangesAction postChangesAction) {

        // Removing an upvote and removing a downvote both clear the rating vote. Any type not
        // listed here changes nothing in the view and is only written to the debug log.
        switch (postChangesAction.type) {

            // The edit, create and delete cases show a processing state for the post, which is
            // identified both by postId and by postPositionInList.
            case PostChangesAction.POSTCHANGES_ACTION_EDIT_POST:
                view.showProcessingPostEdition(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_CREATE_POST:
                view.showProcessingPostCreation(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_DELETE_POST:
                view.showProcessingPostRemoval(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_UPVOTE:
                view.showPostAsUpvoted(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_DOWNVOTE:
                view.showPostAsDownvoted(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_REMOVE_UPVOTE:
            case PostChangesAction.POSTCHANGES_ACTION_REMOVE_DOWNVOTE:
                view.showPostWithNoRatingVote(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_FAVORITE:
                view.showPostAsFavorited(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_REMOVE_FAVORITE:
                view.showPostAsUnfavorited(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_REPORT:
                view.showPostAsReported(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case PostChangesAction.POSTCHANGES_ACTION_REMOVE_REPORT:
                view.showPostAsUnreported(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            default:
                Log.d("POSCHANGE", "Type: " + postChangesAction.type);
                break;
        }
    }

}
