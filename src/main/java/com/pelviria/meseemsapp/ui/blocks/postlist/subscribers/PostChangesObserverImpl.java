package com.pelviria.meseemsapp.ui.blocks.postlist.subscribers;

import android.util.Log;

import com.pelviria.domain.usecases.social.PostChangesAction;
import com.pelviria.domain.usecases.social.PostChangesObserver;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Forwards post change actions to the list view, always on the Android main thread.
 */
public class PostChangesObserverImpl extends PostChangesObserver {

    private PostListContract.View view;



    public PostChangesObserverImpl(PostListContract.View view) {
        this.view = view;
    }



    @Override
    public void update(final PostChangesAction postChangesAction) {
        // The action is re-delivered through an Observable observed on the main thread, so the
        // view is only touched there whatever thread update is called from.
        Observable.just(postChangesAction).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<PostChangesAction>() {
            @Override
            public void call(PostChangesAction postChangesAction) {
                receivedActionFromDispatcher(postChangesAction);
            }
        });
    }


    private void receivedActionFromDispatcher(PostChangesAction postChangesAction) {

        // Action types are matched by their literal values. Types 11 and 21 both clear the rating
        // vote. Any type not listed here changes nothing in the view and is only written to the
        // debug log.
        switch (postChangesAction.type) {

            case 1000:
                view.showProcessingPostEdition(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 2000:
                view.showProcessingPostCreation(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 4000:
                view.showProcessingPostRemoval(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 10:
                view.showPostAsUpvoted(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 20:
                view.showPostAsDownvoted(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 11:
            case 21:
                view.showPostWithNoRatingVote(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 30:
                view.showPostAsFavorited(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 31:
                view.showPostAsUnfavorited(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 40:
                view.showPostAsReported(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            case 41:
                view.showPostAsUnreported(postChangesAction.postId, postChangesAction.postPositionInList);
                break;

            default:
                Log.d("POSCHANGE", "Type: " + postChangesAction.type);
                break;
        }
    }

}
