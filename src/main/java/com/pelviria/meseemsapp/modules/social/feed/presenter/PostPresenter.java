/*
 * Presenter for a single post that turns user actions on it into use case calls or view
 * navigation. Vote, favorite, report and delete actions read the token from PelviRiaAccountSDK at
 * call time, and the submit-style actions also read the user id. They build an input, execute the
 * matching use case and subscribe a result subscriber that reports back to the same view. Each
 * resulting subscription goes into one composite so unsubscribe can drop them together. Edit,
 * reply, author and browser actions go straight to the view, while subscribe and unsubscribe
 * register and remove one post changes observer and are meant to be called as a pair in that
 * order.
 */
package com.pelviria.meseemsapp.modules.social.feed.presenter;

import com.pelviria.domain.usecases.social.DeletePostUseCase;
import com.pelviria.domain.usecases.social.PostChangesObserver;
import com.pelviria.domain.usecases.social.PostsChangesObservable;
import com.pelviria.domain.usecases.social.votes.DownvotePostUseCase;
import com.pelviria.domain.usecases.social.votes.FavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveRatingVoteUseCase;
import com.pelviria.domain.usecases.social.votes.RemoveVoteInput;
import com.pelviria.domain.usecases.social.votes.ReportPostUseCase;
import com.pelviria.domain.usecases.social.votes.SubmitVoteInput;
import com.pelviria.domain.usecases.social.votes.UnfavoritePostUseCase;
import com.pelviria.domain.usecases.social.votes.UnreportPostUseCase;
import com.pelviria.domain.usecases.social.votes.UpvotePostUseCase;
import com.pelviria.meseemsaccountsdk.PelviRiaAccountSDK;
import com.pelviria.meseemsapp.modules.social.editpost.SubmitPostViewModel;
import com.pelviria.meseemsapp.modules.social.feed.subscribers.DeletePostSubscriber;
import com.pelviria.meseemsapp.modules.social.feed.subscribers.VotePostSubscriber;
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class PostPresenter implements PostContract.Actions {

    /**
     * One use case per post action; each is executed with an input built fresh on every call.
     */
    private final UpvotePostUseCase upvotePostUseCase;
    private final DownvotePostUseCase downvotePostUseCase;
    private final RemoveRatingVoteUseCase removeRatingVoteUseCase;
    private final FavoritePostUseCase favoritePostUseCase;
    private final UnfavoritePostUseCase unfavoritePostUseCase;
    private final ReportPostUseCase reportPostUseCase;
    private final UnreportPostUseCase unreportPostUseCase;
    private final DeletePostUseCase deletePostUseCase;

    /**
     * Source of post change notifications; subscribe adds an observer to it and unsubscribe
     * removes that same observer.
     */
    private final PostsChangesObservable postsChangesObservable;

    private final PostContract.View view;

    /**
     * Collects the subscription returned by every use case call so unsubscribe can clear them in
     * one step; it is created in the constructor rather than injected.
     */
    private final CompositeSubscription subscriptions;

    /**
     * Observer added by subscribe, kept so unsubscribe can pass the identical instance to
     * deleteObserver; it is null before subscribe and after unsubscribe.
     */
    private PostChangesObserver postChangesObserver;

    public PostPresenter(UpvotePostUseCase upvotePostUseCase,
                         DownvotePostUseCase downvotePostUseCase,
                         RemoveRatingVoteUseCase removeRatingVoteUseCase,
                         FavoritePostUseCase favoritePostUseCase,
                         UnfavoritePostUseCase unfavoritePostUseCase,
                         ReportPostUseCase reportPostUseCase,
                         UnreportPostUseCase unreportPostUseCase,
                         DeletePostUseCase deletePostUseCase,
                         PostsChangesObservable postsChangesObservable,
                         PostContract.View view) {
        this.upvotePostUseCase = upvotePostUseCase;
        this.downvotePostUseCase = downvotePostUseCase;
        this.removeRatingVoteUseCase = removeRatingVoteUseCase;
        this.favoritePostUseCase = favoritePostUseCase;
        this.unfavoritePostUseCase = unfavoritePostUseCase;
        this.reportPostUseCase = reportPostUseCase;
        this.unreportPostUseCase = unreportPostUseCase;
        this.deletePostUseCase = deletePostUseCase;
        this.postsChangesObservable = postsChangesObservable;
        this.view = view;
        this.subscriptions = new CompositeSubscriptionSetImpl();
    }

    @Override
    public void upvotePost(long postId, int postIndex, long topicId) {
        // Token and user id are read on each call rather than cached, so the action uses whichever
        // account is signed in at that moment.
        String authorization = PelviRiaAccountSDK.getUserToken();
        long appUserId = PelviRiaAccountSDK.getUserId();
        // Upvote, downvote, favorite and report all use this SubmitVoteInput shape, carrying the
        // list position postIndex alongside the post and topic ids.
        SubmitVoteInput input = new SubmitVoteInput(authorization, appUserId, postId, postIndex, topicId);
        // VotePostSubscriber has an empty onCompleted, so a successful vote makes no view call
        // from here; only errors reach the view or the exception logger.
        this.subscriptions.add(this.upvotePostUseCase.execute(input).subscribe(new VotePostSubscriber(view)));
    }

    @Override
    public void downvotePost(long postId, int postIndex, long topicId) {
        String authorization = PelviRiaAccountSDK.getUserToken();
        long appUserId = PelviRiaAccountSDK.getUserId();
        SubmitVoteInput input = new SubmitVoteInput(authorization, appUserId, postId, postIndex, topicId);
        this.subscriptions.add(this.downvotePostUseCase.execute(input).subscribe(new VotePostSubscriber(view)));
    }

    @Override
    public void removeRatingVote(long postId, int postIndex) {
        String authorization = PelviRiaAccountSDK.getUserToken();
        // Removing a rating needs no user id or topic id: the input holds only the token, the post
        // id and its position.
        RemoveVoteInput input = new RemoveVoteInput(authorization, postId, postIndex);
        this.subscriptions.add(this.removeRatingVoteUseCase.execute(input).subscribe(new VotePostSubscriber(view)));
    }

    @Override
    public void deletePost(long postId, int postIndex) {
        String authorization = PelviRiaAccountSDK.getUserToken();
        // Deletion uses DeletePostSubscriber instead, which does call the view on success and
        // shows a server message or a generic error on failure.
        this.subscriptions.add(this.deletePostUseCase.execute(authorization, postId, postIndex)
                .subscribe(new DeletePostSubscriber(view)));
    }

    @Override
    public void editPost(SubmitPostViewModel postModel) {
        // Edit, reply and edit-reply only forward to the view; no use case runs and nothing is
        // added to the subscriptions.
        view.showEditPostScreen(postModel);
    }

    @Override
    public void replyPost(EditPostViewModel postModel, long parentPostId) {
        view.showCreateReplyScreen(postModel, parentPostId);
    }

    @Override
    public void editReply(SubmitPostViewModel postModel, long replyId) {
        view.showEditReplyScreen(postModel, replyId);
    }

    @Override
    public void favoritePost(long postId, int postIndex, long topicId) {
        String authorization = PelviRiaAccountSDK.getUserToken();
        long appUserId = PelviRiaAccountSDK.getUserId();
        SubmitVoteInput input = new SubmitVoteInput(authorization, appUserId, postId, postIndex, topicId);
        this.subscriptions.add(this.favoritePostUseCase.execute(input).subscribe(new VotePostSubscriber(view)));
    }

    @Override
    public void unfavoritePost(long postId, int postIndex) {
        String authorization = PelviRiaAccountSDK.getUserToken();
        // Unfavorite reuses RemoveVoteInput, the same shape as removeRatingVote, but runs its own
        // use case.
        RemoveVoteInput input = new RemoveVoteInput(authorization, postId, postIndex);
        this.subscriptions.add(this.unfavoritePostUseCase.execute(input).subscribe(new VotePostSubscriber(view)));
    }

    @Override
    public void reportPost(long postId, int postIndex, long topicId) {
        String authorization = PelviRiaAccountSDK.getUserToken();
        long appUserId = PelviRiaAccountSDK.getUserId();
        // Reporting goes through the same input type and the same subscriber as voting, so its
        // errors are handled exactly like vote errors.
        SubmitVoteInput input = new SubmitVoteInput(authorization, appUserId, postId, postIndex, topicId);
        this.subscriptions.add(this.reportPostUseCase.execute(input).subscribe(new VotePostSubscriber(view)));
    }

    @Override
    public void unreportPost(long postId, int postIndex) {
        String authorization = PelviRiaAccountSDK.getUserToken();
        RemoveVoteInput input = new RemoveVoteInput(authorization, postId, postIndex);
        this.subscriptions.add(this.unreportPostUseCase.execute(input).subscribe(new VotePostSubscriber(view)));
    }

    @Override
    public void navigateToAuthorScreen(long authorId, boolean isAuthorBlocked) {
        this.view.showAuthorScreen(authorId, isAuthorBlocked);
    }

    @Override
    public void navigateToInAppBrowserScreen(String url) {
        this.view.showInAppBrowserScreen(url);
    }

    @Override
    public void subscribe() {
        // The user id is pushed to the view once, here; a later account change reaches the view
        // only when subscribe runs again.
        this.view.updateViewWithCurrentAppUserId(PelviRiaAccountSDK.getUserId());
        // A new observer is created on every call and replaces the held reference, so subscribe
        // and unsubscribe must alternate for unsubscribe to remove the observer that was actually
        // added.
        PostChangesObserverImpl observer = new PostChangesObserverImpl(view);
        this.postChangesObserver = observer;
        this.postsChangesObservable.addObserver(observer);
    }

    @Override
    public void unsubscribe() {
        // Drops every subscription collected by the vote, favorite, report and delete actions.
        this.subscriptions.clear();
        this.postsChangesObservable.deleteObserver(postChangesObserver);
        // Cleared so the removed observer is no longer held and the next subscribe starts from a
        // clean state.
        this.postChangesObserver = null;
    }
}
