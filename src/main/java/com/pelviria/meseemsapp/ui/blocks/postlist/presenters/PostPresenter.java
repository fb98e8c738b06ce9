/*
 * Turns the per-post actions of a post list into use-case calls and routes their results to the
 * view. Vote, favorite and report actions build a SubmitVoteInput holding the token, the current
 * user id, the post id, the list position and the owner id. The undo actions build a
 * RemoveVoteInput with only the token, post id and position, and deletion passes those three
 * values straight to its use case. Every resulting subscription goes into one shared set, which
 * unsubscribe clears. subscribe registers a post-changes observer on the shared observable, and
 * unsubscribe removes the observer stored by the latest subscribe.
 */
package com.pelviria.meseemsapp.ui.blocks.postlist.presenters;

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
import com.pelviria.meseemsapp.modules.social.submitpost.EditPostViewModel;
import com.pelviria.meseemsapp.ui.blocks.postlist.contracts.PostListContract;
import com.pelviria.meseemsapp.ui.blocks.postlist.subscribers.DeletePostSubscriber;
import com.pelviria.meseemsapp.ui.blocks.postlist.subscribers.PostChangesObserverImpl;
import com.pelviria.meseemsapp.ui.blocks.postlist.subscribers.VotePostSubscriber;
import com.pelviria.reactive.impl.CompositeSubscriptionSetImpl;
import com.pelviria.reactive.subscriptions.CompositeSubscription;

public class PostPresenter implements PostListContract.PostActions {

    /**
     * There is one use case per post action, and each is called only from its matching method
     * below.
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
     * Receives action results through VotePostSubscriber or DeletePostSubscriber, post-change
     * updates through PostChangesObserverImpl, and the edit and reply navigation calls.
     */
    private final PostListContract.View view;
    private final PostsChangesObservable postsChangesObservable;

    /**
     * Holds every action subscription this presenter starts until unsubscribe clears the set.
     * Actions started after that are added to the same set again.
     */
    private final CompositeSubscription subscriptions;

    /**
     * Set by subscribe and reset to null by unsubscribe. It keeps the exact registered instance so
     * that unsubscribe can remove it.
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
                         PostListContract.View view) {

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
    public void editPost(SubmitPostViewModel model) {
        // Editing and replying only open screens on the view; neither one starts a request here.
        this.view.showEditPostScreen(model);
    }

    @Override
    public void replyPost(EditPostViewModel model, long answerPostId) {
        this.view.showCreateReplyScreen(model, answerPostId);
    }

    @Override
    public void unfavoritePost(long postId, int postPosition) {
        // Undo inputs carry no user id or owner id, unlike the submit inputs built by favoritePost
        // and the vote methods.
        RemoveVoteInput removeVoteInput = new RemoveVoteInput(PelviRiaAccountSDK.getUserToken(), postId, postPosition);
        subscriptions.add(this.unfavoritePostUseCase.execute(removeVoteInput).subscribe(new VotePostSubscriber(this.view)));
    }

    @Override
    public void favoritePost(long postId, int postPosition, long ownerId) {
        // Submit inputs also carry the current user id and the post owner's id. Token and user id
        // are read from PelviRiaAccountSDK at call time, so a switch of account applies from the
        // next action on.
        SubmitVoteInput voteInput = new SubmitVoteInput(PelviRiaAccountSDK.getUserToken(),
                PelviRiaAccountSDK.getUserId(), postId, postPosition, ownerId);
        subscriptions.add(this.favoritePostUseCase.execute(voteInput).subscribe(new VotePostSubscriber(this.view)));
    }

    @Override
    public void unreportPost(long postId, int postPosition) {
        // Unreporting uses the same RemoveVoteInput and vote subscriber as the other undo actions,
        // so its result reaches the view the same way.
        RemoveVoteInput ratingVoteDto = new RemoveVoteInput(PelviRiaAccountSDK.getUserToken(), postId, postPosition);
        subscriptions.add(this.unreportPostUseCase.execute(ratingVoteDto).subscribe(new VotePostSubscriber(this.view)));
    }

    @Override
    public void reportPost(long postId, int postPosition, long ownerId) {
        SubmitVoteInput voteInput = new SubmitVoteInput(PelviRiaAccountSDK.getUserToken(),
                PelviRiaAccountSDK.getUserId(), postId, postPosition, ownerId);
        subscriptions.add(this.reportPostUseCase.execute(voteInput).subscribe(new VotePostSubscriber(this.view)));
    }

    @Override
    public void upvotePost(long postId, int postPosition, long ownerId) {
        SubmitVoteInput voteInput = new SubmitVoteInput(PelviRiaAccountSDK.getUserToken(),
                PelviRiaAccountSDK.getUserId(), postId, postPosition, ownerId);
        // Upvote, downvote, favorite and report all share this input shape and VotePostSubscriber;
        // only the use case differs. For example, upvotePost(42, 3, 7) sends post 42 at list
        // position 3, owned by user 7, along with the current token and user id.
        subscriptions.add(this.upvotePostUseCase.execute(voteInput).subscribe(new VotePostSubscriber(this.view)));
    }

    @Override
    public void deletePost(long postId, int postPosition) {
        // Deletion builds no input object. The token, post id and position go straight to execute,
        // and the result goes to DeletePostSubscriber instead of the vote subscriber.
        subscriptions.add(this.deletePostUseCase.execute(PelviRiaAccountSDK.getUserToken(),
                postId, postPosition).subscribe(new DeletePostSubscriber(this.view)));
    }

    @Override
    public void downvotePost(long postId, int postPosition, long ownerId) {
        SubmitVoteInput voteInput = new SubmitVoteInput(PelviRiaAccountSDK.getUserToken(),
                PelviRiaAccountSDK.getUserId(), postId, postPosition, ownerId);
        subscriptions.add(this.downvotePostUseCase.execute(voteInput).subscribe(new VotePostSubscriber
                (this.view)));
    }

    @Override
    public void removeRatingVote(long postId, int postPosition) {
        // This uses the same input as unfavorite and unreport; only the use case chosen decides
        // which kind of vote is removed.
        RemoveVoteInput removeVoteInput = new RemoveVoteInput(PelviRiaAccountSDK.getUserToken(), postId, postPosition);
        subscriptions.add(this.removeRatingVoteUseCase.execute(removeVoteInput).subscribe(
                new VotePostSubscriber(this.view)));
    }

    @Override
    public void subscribe() {
        // A new observer is created on each subscribe and stored in the field before it is
        // registered, so unsubscribe can hand that same instance to deleteObserver.
        PostChangesObserverImpl observer = new PostChangesObserverImpl(this.view);
        this.postChangesObserver = observer;
        this.postsChangesObservable.addObserver(observer);
    }

    @Override
    public void unsubscribe() {
        // The changes observer is detached here and the action subscriptions in the set are
        // cleared.
        this.postsChangesObservable.deleteObserver(this.postChangesObserver);
        this.subscriptions.clear();
        // Clearing the field after detaching drops this presenter's reference to the old observer
        // until the next subscribe.
        this.postChangesObserver = null;
    }
}
